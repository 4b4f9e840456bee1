package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;

public final class StringConstants {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final String textB =
            ServersMetadataJson.decode("");
    public static final String textC =
            ServersMetadataJson.decode("");
    public static final String textD =
            ServersMetadataJson.decode("");
    public static final String textE =
            ServersMetadataJson.decode("");
    public static final String textF =
            ServersMetadataJson.decode("");
    public static final String textG =
            ServersMetadataJson.decode("");
    public static final String textH =
            ServersMetadataJson.decode("");
    public static final String textI =
            ServersMetadataJson.decode("");
    public static final String textJ =
            ServersMetadataJson.decode("");
    public static final String textK =
            ServersMetadataJson.decode("");
    public static final String textL =
            ServersMetadataJson.decode("");
    public static final String textM =
            ServersMetadataJson.decode("");
    public static final String textN =
            ServersMetadataJson.decode("");
    public static final String textO =
            ServersMetadataJson.decode("");
    public static final String textP =
            ServersMetadataJson.decode("");
    public static final String textQ =
            ServersMetadataJson.decode("");
    public static final String textR =
            ServersMetadataJson.decode("");
    public static final String textS =
            ServersMetadataJson.decode("");
    public static final String textT =
            ServersMetadataJson.decode("");
    public static final String textU =
            ServersMetadataJson.decode("");
    public static final String textV =
            ServersMetadataJson.decode("");
    public static final String textW =
            ServersMetadataJson.decode("");
    public static final String textX =
            ServersMetadataJson.decode("");
    public static final String textY =
            ServersMetadataJson.decode("");
    public static final String textZ =
            ServersMetadataJson.decode("");
    public static final String textA =
            ServersMetadataJson.decode("");
    public static final String textBB =
            ServersMetadataJson.decode("");
    public static final String textCC =
            ServersMetadataJson.decode("");
    public static int counter = 0;
}
