/*
 * Fills a list row from a User: the name goes into the text view, and the avatar goes into the
 * image view. Both views are looked up once in the constructor, so bind only sets their content.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.muser.domain.User;
import com.bumptech.glide.Glide;
import com.meta.avive.R;

/**
 * A user row: avatar (the gender's icon until it loads) and name.
 */
public final class UserViewHolder extends BaseViewHolder2<User> {
    public final ImageView avatarView;
    public final TextView nameView;

    public UserViewHolder(View itemView) {
        super(itemView);
        avatarView = findView(R.id.user_avatar_iv);
        nameView = findView(R.id.user_name_tv);
    }

    @Override
    public void bind(int position, Object item) {
        User user = (User) item;
        // A null item returns at once, so the row keeps whatever it showed before.
        if (user == null) {
            return;
        }
        nameView.setText(user.name);
        // A gender equal to User.GIRL, ignoring case, picks the female icon; any other value, null
        // included, picks the male icon.
        int icon = User.GIRL.equalsIgnoreCase(user.gender) ? DrawableIds.icon_female : DrawableIds.icon_male;
        if (TextUtils.isEmpty(user.avatar)) {
            avatarView.setImageResource(icon);
        } else {
            Glide.with(avatarView).load(user.avatar).placeholder(icon).error(icon).into(avatarView);
        }
    }
}
