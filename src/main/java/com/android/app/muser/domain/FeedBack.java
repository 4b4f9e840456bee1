/*
 * Plain holder for feedback text, images as a JSON array, contact details and type labels; it has
 * no behavior.
 */
package com.android.app.muser.domain;

import org.json.JSONArray;

public class FeedBack {

    public String feedContent;

    public JSONArray images;

    public String contactInfo;

    public String feedbackType;
    public String contactType;
}
