package com.walletconnect;

import com.pridadex.rank.domains.Rank;
import com.simple.mvp.BasePresenter;

/**
 * Loads the rank shown on a profile; a failed request hides the rank card.
 */
public final class RankController extends BasePresenter<RankController.RankView> {
    public final RankRepository repository = new RankRepository();

    public interface RankView {
        void showRank(Rank rank);
    }

    public static final class RankRepository extends ApiService<RankApi> {
    }

    public final void updateRank(String userId) {
        repository.getService().getRank(userId).enqueue(new CallbackAdapter<>(
                (error, rank) -> getView().showRank(error == null ? rank : null),
                new JsonModelParser<Rank>(Rank.class)));
    }
}
