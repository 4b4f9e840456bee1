/*
 * Presenter for the profile screen. It holds user-account, mint and user-NFT repositories, and its
 * view shows user, card, identity and NFT data. getDid asks the mint service for the user
 * identity. The JSON answer is parsed into UserDigitalIdentity before a ResultCallback2, built
 * with this presenter and 1, receives it.
 */
package com.pridadex.ui.main.me;

import com.android.app.muser.domain.User;
import com.pridadex.nft.domains.UserNFTInfo;
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonModelParser;
import com.walletconnect.ResultCallback2;
import com.walletconnect.UserNftRepository;
import com.simple.mvp.BasePresenter;
import com.walletconnect.UserAccountRepository;
import com.simple.mvp.MvpView;
import com.walletconnect.MintRepository;

public final class MePresenter extends BasePresenter<MePresenter.MeView> {
    public final UserAccountRepository userRepo = new UserAccountRepository();
    /**
     * getDid calls the identity endpoint through this MintRepository's service, not through
     * identityRepo.
     */
    public final MintRepository nftRepo = new MintRepository();
    public final UserNftRepository identityRepo = new UserNftRepository();
    public static final int defaultTab = 0;

    /**
     * Loads the signed-in user's digital identity; the view shows it when it has a name.
     */
    public final void getDid() {
        nftRepo.getService().getUserIdentity()
                .enqueue(new CallbackAdapter<>(new ResultCallback2(this, 1), new JsonModelParser<Object>(UserDigitalIdentity.class)));
    }


    public interface MeView extends MvpView {
        void showUser(User user);

        void showCardDetail(String avatar, String nickname, String userIntro);

        void showDigitalIdentity(UserDigitalIdentity identity);

        void hideLoading();

        void showNftInfo(UserNFTInfo nftInfo);
    }
}
