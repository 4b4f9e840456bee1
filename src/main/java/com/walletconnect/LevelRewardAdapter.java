package com.walletconnect;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.app.muser.domain.LevelRewards;
import com.bumptech.glide.Glide;
import com.meta.avive.R;

/**
 * The rewards of the user levels: each one's picture and title.
 */
public final class LevelRewardAdapter extends ItemListAdapter2<LevelRewards, LevelRewardAdapter.RewardHolder> {

    @NonNull
    @Override
    public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardHolder(inflateItemView(R.layout.user_core_level_reward_item, parent));
    }

    public static final class RewardHolder extends BaseViewHolder2<LevelRewards> {
        public RewardHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Object item) {
            LevelRewards reward = (LevelRewards) item;
            if (reward == null) {
                return;
            }
            ImageView picture = findView(R.id.reward_iv);
            Glide.with(picture).load(reward.imgUrl).into(picture);
            ((TextView) findView(R.id.reward_title_tv)).setText(reward.title);
        }
    }
}
