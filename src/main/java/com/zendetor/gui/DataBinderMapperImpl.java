/*
 * Maps this module's layout resources to the binding classes that wrap an inflated view, and maps
 * tag strings and binding-variable IDs back to names. A static SparseIntArray turns each R.layout
 * ID into a small local ID from 1 to 106. getDataBinder switches on that local ID, checks that the
 * root view's tag names exactly the expected layout variant, and constructs the matching binding;
 * it hands the last six IDs to getChildBinder. getLayoutId goes the other way, from tag string to
 * R.layout ID, through InnerLayoutIdLookup, and convertBrIdToString reads variable names from
 * InnerBrLookup. All tables are filled in static initializers, so they are complete before any
 * method can run, and collectDependencies names five mappers from other modules for layouts
 * outside these tables.
 */
package com.zendetor.gui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.walletconnect.ActivityAddressBookBinding;
import com.walletconnect.ActivityNewAddressBinding;
import com.walletconnect.AddressBookFragmentBinding;
import com.walletconnect.AddressBookWalletFragmentBinding;
import com.walletconnect.AddressItemBinding;
import com.walletconnect.ChainSwapBinding;
import com.walletconnect.ChangeWalletNameBinding;
import com.walletconnect.ConnectApproveBinding;
import com.walletconnect.ConnectSwitchChainBinding;
import com.walletconnect.CurrencyBinding;
import com.walletconnect.DeployBindingImpl;
import com.walletconnect.DepositQrBinding;
import com.walletconnect.EmptyRecordBinding;
import com.walletconnect.ExperimentalModeBinding;
import com.walletconnect.FragmentAaFeeChoiceBinding;
import com.walletconnect.FragmentAddWalletChooseBinding;
import com.walletconnect.FragmentDeepBrowserBinding;
import com.walletconnect.FragmentLoginOptBinding;
import com.walletconnect.FragmentSendNftBinding;
import com.walletconnect.FragmentWalletConnectTabBinding;
import com.walletconnect.GasFeeDialogBinding;
import com.walletconnect.GfEmptyViewBindingImpl;
import com.walletconnect.HiddenNftBinding;
import com.walletconnect.LanguageBinding;
import com.walletconnect.NewAddressBinding;
import com.walletconnect.NftDetailBinding;
import com.walletconnect.NftDetailBindingImpl;
import com.walletconnect.NftItemBinding;
import com.walletconnect.PnActivityAppearenceBinding;
import com.walletconnect.PnActivityBrowserSearchBinding;
import com.walletconnect.PnActivityConnectedSiteBinding;
import com.walletconnect.PnActivityDeepBrowserBinding;
import com.walletconnect.PnActivityDeveloperBinding;
import com.walletconnect.PnActivityFragmentContainerWalletMainBinding;
import com.walletconnect.PnActivityHiddenTokenBinding;
import com.walletconnect.PnActivityManageWalletBinding;
import com.walletconnect.PnActivityPrivateKeyLoginBinding;
import com.walletconnect.PnActivityPrivateKeyLoginSelectChainBinding;
import com.walletconnect.PnActivityScanQrBinding;
import com.walletconnect.PnActivitySettingBinding;
import com.walletconnect.PnActivitySwapBinding;
import com.walletconnect.PnActivityWalletChoiceTokensBinding;
import com.walletconnect.PnActivityWalletMainBinding;
import com.walletconnect.PnActivityWalletTokenDetailBinding;
import com.walletconnect.PnActivityWalletTokenTransDetailBinding;
import com.walletconnect.PnActivityWalletTokenTransDetailEvmBinding;
import com.walletconnect.PnDialogDisconnectBinding;
import com.walletconnect.PnDialogNormalBinding;
import com.walletconnect.PnFragmentAddWalletBinding;
import com.walletconnect.PnFragmentChainChangeBinding;
import com.walletconnect.PnFragmentChangeWalletNameEditBinding;
import com.walletconnect.PnFragmentConnectSecondAdapterBinding;
import com.walletconnect.PnFragmentDeepBrowserErrorBinding;
import com.walletconnect.PnFragmentDeletePrivateKeyConfirmBinding;
import com.walletconnect.ImportWalletBinding;
import com.walletconnect.PnFragmentSwapBinding;
import com.walletconnect.PnFragmentSwapChoiceDialogBinding;
import com.walletconnect.PnFragmentSwapTipsDialogBinding;
import com.walletconnect.PnFragmentTransactionSubmittedDialogBinding;
import com.walletconnect.PnFragmentTransConfirmBinding;
import com.walletconnect.PnFragmentTransStatusBinding;
import com.walletconnect.PnFragmentWalletBuyBinding;
import com.walletconnect.PnFragmentWalletConnectWcWalletBinding;
import com.walletconnect.PnFragmentWalletMainSkeletonBinding;
import com.walletconnect.PnFragmentWalletTokenDetailSolBinding;
import com.walletconnect.PnFragmentWalletTokensBinding;
import com.walletconnect.PnItemAppearenceFollowSystemBinding;
import com.walletconnect.PnItemAppearenceUserSettingBinding;
import com.walletconnect.PnItemChainChangeBinding;
import com.walletconnect.PnItemConnectedSiteBinding;
import com.walletconnect.PnItemCurrencyBinding;
import com.walletconnect.PnItemLanguageBinding;
import com.walletconnect.PnItemSecondoryWalletAdapterBinding;
import com.walletconnect.PnItemTransEvmSkeletonBinding;
import com.walletconnect.PnItemWalletActivityEvmBinding;
import com.walletconnect.PnItemWalletActivitySolBinding;
import com.walletconnect.PnItemWalletActivityTitleBinding;
import com.walletconnect.WalletItemBinding2;
import com.walletconnect.PnItemWalletChoiceTokenBinding;
import com.walletconnect.PnItemWalletHiddenTokenBinding;
import com.walletconnect.PnItemWalletParticleLoginBinding;
import com.walletconnect.PnItemWalletPnLoginBinding;
import com.walletconnect.PnItemWalletSearchAddedTokenBinding;
import com.walletconnect.PnItemWalletSearchTokenBinding;
import com.walletconnect.PnItemWalletSearchTokenTitleBinding;
import com.walletconnect.PnItemWalletTitleBinding;
import com.walletconnect.PnItemWalletTokenTransBinding;
import com.walletconnect.PnItemWalletTokenTransEvmBinding;
import com.walletconnect.PnViewNoRecordCenterBinding;
import com.walletconnect.QrCodeBinding;
import com.walletconnect.RecordListBinding;
import com.walletconnect.SendCoinBinding;
import com.walletconnect.SendCoinBindingImpl;
import com.walletconnect.SolWalletNftDetailSendBinding;
import com.walletconnect.SwapInfoBinding;
import com.walletconnect.TokenAddBinding;
import com.walletconnect.TokenInfoBinding2;
import com.walletconnect.TokenJoinItemBinding;
import com.walletconnect.TokenOptionsBinding;
import com.walletconnect.TokenRateBindingImpl;
import com.walletconnect.InvalidTagMessage;
import com.walletconnect.WalletActivityBinding;
import com.walletconnect.WalletItemBinding;
import com.walletconnect.WalletMainBinding;
import com.walletconnect.WalletNftDetailBinding;
import com.walletconnect.WalletSearchTokensBinding;
import com.walletconnect.WalletSendBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in up to four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder or getChildBinder, and a tag key in
 * InnerLayoutIdLookup. If a layout is put into the lookup but has no case, getDataBinder falls out
 * of the switch and returns null instead of a binding. A case whose resource is missing from the
 * lookup can never run, because the switch is only entered when the lookup yields a positive ID. A
 * tag missing from InnerLayoutIdLookup makes getLayoutId return 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local IDs start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder reads 0 as "not one of these layouts". A layout given the value 0
     * could not be told apart from an unknown resource, so it could never be bound here.
     */
    private static final int LAYOUT_PNACTIVITYADDCUSTOMTOKEN = 1;

    private static final int LAYOUT_PNACTIVITYADDRESSBOOK = 2;

    /**
     * The values only have to be distinct and positive. Nothing reads them as an array index or
     * relies on their order, so the alphabetical numbering is only a convention. Two constants
     * with the same value would give two equal case labels, and Java rejects duplicate case labels
     * at compile time.
     */
    private static final int LAYOUT_PNACTIVITYAPPEARENCE = 3;

    private static final int LAYOUT_PNACTIVITYBROWSERSEARCH = 4;

    private static final int LAYOUT_PNACTIVITYCONNECTEDSITE = 5;

    private static final int LAYOUT_PNACTIVITYCURRENCY = 6;

    private static final int LAYOUT_PNACTIVITYDEEPBROWSER = 7;

    private static final int LAYOUT_PNACTIVITYDEVELOPER = 8;

    private static final int LAYOUT_PNACTIVITYEXPERIMENTAL = 9;

    private static final int LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN = 10;

    private static final int LAYOUT_PNACTIVITYHIDDENTOKEN = 11;

    private static final int LAYOUT_PNACTIVITYLANGUAGE = 12;

    private static final int LAYOUT_PNACTIVITYMANAGEWALLET = 13;

    private static final int LAYOUT_PNACTIVITYNEWADDRESS = 14;

    private static final int LAYOUT_PNACTIVITYPRIVATEKEYLOGIN = 15;

    private static final int LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN = 16;

    private static final int LAYOUT_PNACTIVITYSCANQR = 17;

    private static final int LAYOUT_PNACTIVITYSETGAS = 18;

    private static final int LAYOUT_PNACTIVITYSETTING = 19;

    private static final int LAYOUT_PNACTIVITYSWAP = 20;

    private static final int LAYOUT_PNACTIVITYWALLETCHOICETOKENS = 21;

    private static final int LAYOUT_PNACTIVITYWALLETMAIN = 22;

    private static final int LAYOUT_PNACTIVITYWALLETNFTDETAIL = 23;

    private static final int LAYOUT_PNACTIVITYWALLETNFTMANAGE = 24;

    private static final int LAYOUT_PNACTIVITYWALLETSEARCHTOKENS = 25;

    private static final int LAYOUT_PNACTIVITYWALLETSEND = 26;

    private static final int LAYOUT_PNACTIVITYWALLETTOKENDETAIL = 27;

    private static final int LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL = 28;

    private static final int LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM = 29;

    private static final int LAYOUT_PNDIALOGDISCONNECT = 30;

    private static final int LAYOUT_PNDIALOGFRAGMENTTOKENOPT = 31;

    private static final int LAYOUT_PNDIALOGNEWADDRESS = 32;

    private static final int LAYOUT_PNDIALOGNORMAL = 33;

    private static final int LAYOUT_PNFRAGMENTAADEPLOY = 34;

    private static final int LAYOUT_PNFRAGMENTAAFEECHOICE = 35;

    private static final int LAYOUT_PNFRAGMENTADDWALLET = 36;

    private static final int LAYOUT_PNFRAGMENTADDWALLETCHOOSE = 37;

    private static final int LAYOUT_PNFRAGMENTADDRESSBOOK = 38;

    private static final int LAYOUT_PNFRAGMENTADDRESSWALLET = 39;

    private static final int LAYOUT_PNFRAGMENTCHAINCHANGE = 40;

    private static final int LAYOUT_PNFRAGMENTCHANGEWALLETNAME = 41;

    private static final int LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT = 42;

    private static final int LAYOUT_PNFRAGMENTCONNECTAPPROVE = 43;

    private static final int LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER = 44;

    private static final int LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN = 45;

    private static final int LAYOUT_PNFRAGMENTDEEPBROWSER = 46;

    private static final int LAYOUT_PNFRAGMENTDEEPBROWSERERROR = 47;

    private static final int LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM = 48;

    private static final int LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY = 49;

    private static final int LAYOUT_PNFRAGMENTLOGINOPT = 50;

    private static final int LAYOUT_PNFRAGMENTSWAP = 51;

    private static final int LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG = 52;

    /**
     * This is the only local ID for which two tag strings are accepted; its case in getDataBinder
     * and the two matching keys in InnerLayoutIdLookup must stay in step.
     */
    private static final int LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG = 53;

    private static final int LAYOUT_PNFRAGMENTSWAPTIPSDIALOG = 54;

    private static final int LAYOUT_PNFRAGMENTTRANSCONFIRM = 55;

    private static final int LAYOUT_PNFRAGMENTTRANSSTATUS = 56;

    private static final int LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG = 57;

    private static final int LAYOUT_PNFRAGMENTWALLETACTIVITY = 58;

    private static final int LAYOUT_PNFRAGMENTWALLETBUY = 59;

    private static final int LAYOUT_PNFRAGMENTWALLETCONNECTQR = 60;

    private static final int LAYOUT_PNFRAGMENTWALLETCONNECTTAB = 61;

    private static final int LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET = 62;

    private static final int LAYOUT_PNFRAGMENTWALLETEVMSEND = 63;

    private static final int LAYOUT_PNFRAGMENTWALLETMAIN = 64;

    private static final int LAYOUT_PNFRAGMENTWALLETMAINSKELETON = 65;

    private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM = 66;

    private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM = 67;

    private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL = 68;

    private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL = 69;

    private static final int LAYOUT_PNFRAGMENTWALLETNFTS = 70;

    private static final int LAYOUT_PNFRAGMENTWALLETRECEIVE = 71;

    private static final int LAYOUT_PNFRAGMENTWALLETSOLSEND = 72;

    private static final int LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM = 73;

    private static final int LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL = 74;

    private static final int LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER = 75;

    private static final int LAYOUT_PNFRAGMENTWALLETTOKENS = 76;

    private static final int LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM = 77;

    private static final int LAYOUT_PNITEMAPPEARENCEUSERSETTING = 78;

    private static final int LAYOUT_PNITEMCHAINCHANGE = 79;

    private static final int LAYOUT_PNITEMCONNECTEDSITE = 80;

    private static final int LAYOUT_PNITEMCURRENCY = 81;

    private static final int LAYOUT_PNITEMLANGUAGE = 82;

    private static final int LAYOUT_PNITEMSECONDORYWALLETADAPTER = 83;

    private static final int LAYOUT_PNITEMTRANSEVMSKELETON = 84;

    /**
     * pn_item_wallet (85) and pn_item_wallet_address_my_wallets (90) bind to WalletItemBinding2
     * and WalletItemBinding, so the class name alone does not tell which layout a binding came
     * from.
     */
    private static final int LAYOUT_PNITEMWALLET = 85;

    private static final int LAYOUT_PNITEMWALLETACTIVITYEVM = 86;

    private static final int LAYOUT_PNITEMWALLETACTIVITYSOL = 87;

    private static final int LAYOUT_PNITEMWALLETACTIVITYTITLE = 88;

    private static final int LAYOUT_PNITEMWALLETADDRESS = 89;

    private static final int LAYOUT_PNITEMWALLETADDRESSMYWALLETS = 90;

    private static final int LAYOUT_PNITEMWALLETCHOICESWAPTOKEN = 91;

    private static final int LAYOUT_PNITEMWALLETCHOICETOKEN = 92;

    private static final int LAYOUT_PNITEMWALLETHIDDENTOKEN = 93;

    private static final int LAYOUT_PNITEMWALLETNFT = 94;

    private static final int LAYOUT_PNITEMWALLETPARTICLELOGIN = 95;

    private static final int LAYOUT_PNITEMWALLETPNLOGIN = 96;

    private static final int LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN = 97;

    private static final int LAYOUT_PNITEMWALLETSEARCHTOKEN = 98;

    private static final int LAYOUT_PNITEMWALLETSEARCHTOKENTITLE = 99;

    private static final int LAYOUT_PNITEMWALLETTITLE = 100;

    /**
     * IDs 101 to 106 are the six that getDataBinder does not construct itself. Its grouped case
     * forwards them to getChildBinder, which holds the only real cases for them. A new ID placed
     * in this group needs both a label in that grouped case and its own case in getChildBinder.
     */
    private static final int LAYOUT_PNITEMWALLETTOKEN = 101;

    private static final int LAYOUT_PNITEMWALLETTOKENTRANS = 102;

    private static final int LAYOUT_PNITEMWALLETTOKENTRANSEVM = 103;

    private static final int LAYOUT_PNVIEWCENTERNORECORD = 104;

    private static final int LAYOUT_PNVIEWNORECORD = 105;

    /**
     * 106 is both the highest local ID and the number of layouts, which matches the capacity given
     * to INTERNAL_LAYOUT_ID_LOOKUP below.
     */
    private static final int LAYOUT_PNVIEWNORECORDCENTER = 106;

    /**
     * Keys are R.layout resource IDs and values are the LAYOUT_ constants. The field is public,
     * static and mutable, so any code that puts into it changes which layouts getDataBinder will
     * bind. The capacity of 106 is only an initial size; the array grows if more keys are added.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

    static {
        // The static block runs once, when the class is initialised, before any method can read
        // the table. SparseIntArray.put replaces the value for a key it already holds. If one
        // resource were listed twice, only the later local ID would survive, and the case for the
        // earlier ID could no longer be reached from that resource.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_add_custom_token, LAYOUT_PNACTIVITYADDCUSTOMTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_address_book, LAYOUT_PNACTIVITYADDRESSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_appearence, LAYOUT_PNACTIVITYAPPEARENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_browser_search, LAYOUT_PNACTIVITYBROWSERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_connected_site, LAYOUT_PNACTIVITYCONNECTEDSITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_currency, LAYOUT_PNACTIVITYCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_deep_browser, LAYOUT_PNACTIVITYDEEPBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_developer, LAYOUT_PNACTIVITYDEVELOPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_experimental, LAYOUT_PNACTIVITYEXPERIMENTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_fragment_container_wallet_main, LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_hidden_token, LAYOUT_PNACTIVITYHIDDENTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_language, LAYOUT_PNACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_manage_wallet, LAYOUT_PNACTIVITYMANAGEWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_new_address, LAYOUT_PNACTIVITYNEWADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_private_key_login, LAYOUT_PNACTIVITYPRIVATEKEYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_private_key_login_select_chain, LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_scan_qr, LAYOUT_PNACTIVITYSCANQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_set_gas, LAYOUT_PNACTIVITYSETGAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_setting, LAYOUT_PNACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_swap, LAYOUT_PNACTIVITYSWAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_choice_tokens, LAYOUT_PNACTIVITYWALLETCHOICETOKENS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_main, LAYOUT_PNACTIVITYWALLETMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_nft_detail, LAYOUT_PNACTIVITYWALLETNFTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_nft_manage, LAYOUT_PNACTIVITYWALLETNFTMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_search_tokens, LAYOUT_PNACTIVITYWALLETSEARCHTOKENS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_send, LAYOUT_PNACTIVITYWALLETSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_detail, LAYOUT_PNACTIVITYWALLETTOKENDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_trans_detail, LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_trans_detail_evm, LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM);
        // Dialog layouts take IDs 30 to 33. Grouping by name prefix only sets the order of the
        // lines; it has no effect on lookup, since each put is keyed by the resource ID alone.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_disconnect, LAYOUT_PNDIALOGDISCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_fragment_token_opt, LAYOUT_PNDIALOGFRAGMENTTOKENOPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_new_address, LAYOUT_PNDIALOGNEWADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_normal, LAYOUT_PNDIALOGNORMAL);
        // pn_fragment_aadeploy and pn_fragment_aafee_choice get IDs 34 and 35 and bind to
        // DeployBindingImpl and FragmentAaFeeChoiceBinding. Many binding names here do not follow
        // their layout names, so trace a layout through its LAYOUT_ constant rather than by
        // guessing the class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_aadeploy, LAYOUT_PNFRAGMENTAADEPLOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_aafee_choice, LAYOUT_PNFRAGMENTAAFEECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_add_wallet, LAYOUT_PNFRAGMENTADDWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_add_wallet_choose, LAYOUT_PNFRAGMENTADDWALLETCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_address_book, LAYOUT_PNFRAGMENTADDRESSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_address_wallet, LAYOUT_PNFRAGMENTADDRESSWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_chain_change, LAYOUT_PNFRAGMENTCHAINCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_change_wallet_name, LAYOUT_PNFRAGMENTCHANGEWALLETNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_change_wallet_name_edit, LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_approve, LAYOUT_PNFRAGMENTCONNECTAPPROVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_second_adapter, LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_switch_chain, LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_deep_browser, LAYOUT_PNFRAGMENTDEEPBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_deep_browser_error, LAYOUT_PNFRAGMENTDEEPBROWSERERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_delete_private_key_confirm, LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_export_private_key, LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_login_opt, LAYOUT_PNFRAGMENTLOGINOPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap, LAYOUT_PNFRAGMENTSWAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_choice_dialog, LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG);
        // R.layout.pn_fragment_swap_confirm_dialog is registered once, although two tags exist for
        // it. Both tags resolve to this one resource ID in InnerLayoutIdLookup, and getDataBinder
        // tells them apart only later, by comparing the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_confirm_dialog, LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_tips_dialog, LAYOUT_PNFRAGMENTSWAPTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_trans_confirm, LAYOUT_PNFRAGMENTTRANSCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_trans_status, LAYOUT_PNFRAGMENTTRANSSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_transaction_submitted_dialog, LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_activity, LAYOUT_PNFRAGMENTWALLETACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_buy, LAYOUT_PNFRAGMENTWALLETBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_qr, LAYOUT_PNFRAGMENTWALLETCONNECTQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_tab, LAYOUT_PNFRAGMENTWALLETCONNECTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_wc_wallet, LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_evm_send, LAYOUT_PNFRAGMENTWALLETEVMSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_main, LAYOUT_PNFRAGMENTWALLETMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_main_skeleton, LAYOUT_PNFRAGMENTWALLETMAINSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_evm, LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_send_evm, LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_send_sol, LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_sol, LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nfts, LAYOUT_PNFRAGMENTWALLETNFTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_receive, LAYOUT_PNFRAGMENTWALLETRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_sol_send, LAYOUT_PNFRAGMENTWALLETSOLSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_detail_evm, LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_detail_sol, LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_trans_filter, LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_tokens, LAYOUT_PNFRAGMENTWALLETTOKENS);
        // Layouts whose names start with pn_item take IDs 77 to 103. Of these, only 101 to 103 are
        // built in getChildBinder; the rest are built in getDataBinder's own switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_appearence_follow_system, LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_appearence_user_setting, LAYOUT_PNITEMAPPEARENCEUSERSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_chain_change, LAYOUT_PNITEMCHAINCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_connected_site, LAYOUT_PNITEMCONNECTEDSITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_currency, LAYOUT_PNITEMCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_language, LAYOUT_PNITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_secondory_wallet_adapter, LAYOUT_PNITEMSECONDORYWALLETADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_trans_evm_skeleton, LAYOUT_PNITEMTRANSEVMSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet, LAYOUT_PNITEMWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_evm, LAYOUT_PNITEMWALLETACTIVITYEVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_sol, LAYOUT_PNITEMWALLETACTIVITYSOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_title, LAYOUT_PNITEMWALLETACTIVITYTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_address, LAYOUT_PNITEMWALLETADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_address_my_wallets, LAYOUT_PNITEMWALLETADDRESSMYWALLETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_choice_swap_token, LAYOUT_PNITEMWALLETCHOICESWAPTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_choice_token, LAYOUT_PNITEMWALLETCHOICETOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_hidden_token, LAYOUT_PNITEMWALLETHIDDENTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_nft, LAYOUT_PNITEMWALLETNFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_particle_login, LAYOUT_PNITEMWALLETPARTICLELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_pn_login, LAYOUT_PNITEMWALLETPNLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_added_token, LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_token, LAYOUT_PNITEMWALLETSEARCHTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_token_title, LAYOUT_PNITEMWALLETSEARCHTOKENTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_title, LAYOUT_PNITEMWALLETTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token, LAYOUT_PNITEMWALLETTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token_trans, LAYOUT_PNITEMWALLETTOKENTRANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token_trans_evm, LAYOUT_PNITEMWALLETTOKENTRANSEVM);
        // The three pn_view layouts take the last IDs, 104 to 106, and, like 101 to 103, are bound
        // only in getChildBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_center_no_record, LAYOUT_PNVIEWCENTERNORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_no_record, LAYOUT_PNVIEWNORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_no_record_center, LAYOUT_PNVIEWNORECORDCENTER);
    }

    /**
     * Entry point for a layout with a single root view. Given R.layout.pn_activity_scan_qr, the
     * lookup yields 17, the tag must equal "layout/pn_activity_scan_qr_0", and a new
     * PnActivityScanQrBinding is returned. Given a resource not in the table, the lookup yields 0
     * and the method returns null without reading the view. Each successful call constructs a
     * fresh binding; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key. A layout owned by another module, or a
        // layout this table never listed, therefore lands in the same branch: no binding and no
        // exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be in this table, so a view of
            // some other layout is never rejected here for lacking a tag.
            final Object tag = view.getTag();
            // For a known layout, a null tag throws a RuntimeException instead of returning null,
            // because the tag is the only thing the switch below can compare to decide which class
            // to build; without it no case could match.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string of its layout's variant, built as
            // folder/name_0. For example, pn_dialog_normal has local ID 33, so only
            // "layout/pn_dialog_normal_0" yields a PnDialogNormalBinding.
            switch(localizedLayoutId) {
                // TokenAddBinding takes the view before the component. Argument order differs from
                // case to case, so each constructor call must follow the signature of its own
                // class, not the pattern of its neighbours.
                case  LAYOUT_PNACTIVITYADDCUSTOMTOKEN: {
                    if ("layout/pn_activity_add_custom_token_0".equals(tag)) {
                        return new TokenAddBinding(view, component);
                    }
                    // The message is built by InvalidTagMessage.of from the received tag and the fixed text. It
                    // names the layout, so a failure points at the resource that was inflated with
                    // a foreign or stale tag.
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_add_custom_token is invalid. Received: "));
                }
                // ActivityAddressBookBinding serves pn_activity_address_book, while the fragment
                // layout pn_fragment_address_book (38) uses AddressBookFragmentBinding. Each tag
                // is compared as a whole string, so one layout's tag never satisfies the other's
                // case.
                case  LAYOUT_PNACTIVITYADDRESSBOOK: {
                    if ("layout/pn_activity_address_book_0".equals(tag)) {
                        return new ActivityAddressBookBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_address_book is invalid. Received: "));
                }
                // PnActivityAppearenceBinding is built component first. The appearance row layouts
                // at IDs 77 and 78 have their own classes and their own tags.
                case  LAYOUT_PNACTIVITYAPPEARENCE: {
                    if ("layout/pn_activity_appearence_0".equals(tag)) {
                        return new PnActivityAppearenceBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_appearence is invalid. Received: "));
                }
                // The comparison uses String.equals, so it is exact and case sensitive. A tag such
                // as "layout/PN_activity_browser_search_0" would not match and would reach the
                // throw.
                case  LAYOUT_PNACTIVITYBROWSERSEARCH: {
                    if ("layout/pn_activity_browser_search_0".equals(tag)) {
                        return new PnActivityBrowserSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_browser_search is invalid. Received: "));
                }
                // The activity layout for connected sites (5) and the row layout
                // pn_item_connected_site (80) are separate resources, so they have separate local
                // IDs and separate binding classes.
                case  LAYOUT_PNACTIVITYCONNECTEDSITE: {
                    if ("layout/pn_activity_connected_site_0".equals(tag)) {
                        return new PnActivityConnectedSiteBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_connected_site is invalid. Received: "));
                }
                // pn_activity_currency binds to CurrencyBinding, while pn_item_currency (81) binds
                // to the separate PnItemCurrencyBinding.
                case  LAYOUT_PNACTIVITYCURRENCY: {
                    if ("layout/pn_activity_currency_0".equals(tag)) {
                        return new CurrencyBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_currency is invalid. Received: "));
                }
                // Three layouts carry deep_browser in their names: this activity (7), the fragment
                // (46) and its error layout (47). Each has its own case and class, and only its
                // own tag is accepted.
                case  LAYOUT_PNACTIVITYDEEPBROWSER: {
                    if ("layout/pn_activity_deep_browser_0".equals(tag)) {
                        return new PnActivityDeepBrowserBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_deep_browser is invalid. Received: "));
                }
                // Component-first constructor. Returning from inside the if means the throw below
                // runs only when the tag differs.
                case  LAYOUT_PNACTIVITYDEVELOPER: {
                    if ("layout/pn_activity_developer_0".equals(tag)) {
                        return new PnActivityDeveloperBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_developer is invalid. Received: "));
                }
                // ExperimentalModeBinding takes (view, component), the reverse of most cases in
                // this switch, so the arguments here must stay in that order.
                case  LAYOUT_PNACTIVITYEXPERIMENTAL: {
                    if ("layout/pn_activity_experimental_0".equals(tag)) {
                        return new ExperimentalModeBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_experimental is invalid. Received: "));
                }
                // The whole tag "layout/pn_activity_fragment_container_wallet_main_0" must match.
                // The shorter "layout/pn_activity_wallet_main_0" belongs to ID 22 and is rejected
                // here.
                case  LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN: {
                    if ("layout/pn_activity_fragment_container_wallet_main_0".equals(tag)) {
                        return new PnActivityFragmentContainerWalletMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_fragment_container_wallet_main is invalid. Received: "));
                }
                // The activity layout for hidden tokens (11) and the row layout
                // pn_item_wallet_hidden_token (93) bind to different classes under different IDs.
                case  LAYOUT_PNACTIVITYHIDDENTOKEN: {
                    if ("layout/pn_activity_hidden_token_0".equals(tag)) {
                        return new PnActivityHiddenTokenBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_hidden_token is invalid. Received: "));
                }
                // LanguageBinding serves the activity layout; the row layout at ID 82 uses
                // PnItemLanguageBinding.
                case  LAYOUT_PNACTIVITYLANGUAGE: {
                    if ("layout/pn_activity_language_0".equals(tag)) {
                        return new LanguageBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_language is invalid. Received: "));
                }
                // Component-first constructor for the wallet management activity; a mismatched tag
                // goes to the invalid-tag throw like every other case.
                case  LAYOUT_PNACTIVITYMANAGEWALLET: {
                    if ("layout/pn_activity_manage_wallet_0".equals(tag)) {
                        return new PnActivityManageWalletBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_manage_wallet is invalid. Received: "));
                }
                // pn_activity_new_address (14) and pn_dialog_new_address (32) use the separate
                // classes ActivityNewAddressBinding and NewAddressBinding. A tag from one never
                // satisfies the other's case.
                case  LAYOUT_PNACTIVITYNEWADDRESS: {
                    if ("layout/pn_activity_new_address_0".equals(tag)) {
                        return new ActivityNewAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_new_address is invalid. Received: "));
                }
                case  LAYOUT_PNACTIVITYPRIVATEKEYLOGIN: {
                    if ("layout/pn_activity_private_key_login_0".equals(tag)) {
                        return new PnActivityPrivateKeyLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_private_key_login is invalid. Received: "));
                }
                // "layout/pn_activity_private_key_login_0" (ID 15) does not match here, because
                // equals compares the whole string and this tag continues with _select_chain
                // before _0.
                case  LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN: {
                    if ("layout/pn_activity_private_key_login_select_chain_0".equals(tag)) {
                        return new PnActivityPrivateKeyLoginSelectChainBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_private_key_login_select_chain is invalid. Received: "));
                }
                // Component-first constructor. Every tag in this switch ends in _0, and only that
                // exact ending is accepted.
                case  LAYOUT_PNACTIVITYSCANQR: {
                    if ("layout/pn_activity_scan_qr_0".equals(tag)) {
                        return new PnActivityScanQrBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_scan_qr is invalid. Received: "));
                }
                // pn_activity_set_gas binds to GasFeeDialogBinding, view first. The tag still has
                // to name the layout, not the class.
                case  LAYOUT_PNACTIVITYSETGAS: {
                    if ("layout/pn_activity_set_gas_0".equals(tag)) {
                        return new GasFeeDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_set_gas is invalid. Received: "));
                }
                // The settings activity has a single accepted tag; no alternate folder variant
                // exists for it in this switch.
                case  LAYOUT_PNACTIVITYSETTING: {
                    if ("layout/pn_activity_setting_0".equals(tag)) {
                        return new PnActivitySettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_setting is invalid. Received: "));
                }
                // The activity swap layout (20) and the fragment swap layout (51) are separate IDs
                // with separate classes, PnActivitySwapBinding and PnFragmentSwapBinding.
                case  LAYOUT_PNACTIVITYSWAP: {
                    if ("layout/pn_activity_swap_0".equals(tag)) {
                        return new PnActivitySwapBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_swap is invalid. Received: "));
                }
                // The activity layout for choosing tokens (21) and the row layouts at 91 and 92
                // are bound by separate cases.
                case  LAYOUT_PNACTIVITYWALLETCHOICETOKENS: {
                    if ("layout/pn_activity_wallet_choice_tokens_0".equals(tag)) {
                        return new PnActivityWalletChoiceTokensBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_choice_tokens is invalid. Received: "));
                }
                // PnActivityWalletMainBinding serves ID 22. The fragment layouts
                // pn_fragment_wallet_main (64) and its skeleton (65) use WalletMainBinding and
                // PnFragmentWalletMainSkeletonBinding.
                case  LAYOUT_PNACTIVITYWALLETMAIN: {
                    if ("layout/pn_activity_wallet_main_0".equals(tag)) {
                        return new PnActivityWalletMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_main is invalid. Received: "));
                }
                // WalletNftDetailBinding serves the activity-level NFT detail layout; the
                // fragment-level layouts at IDs 66 and 69 use NftDetailBindingImpl and
                // NftDetailBinding.
                case  LAYOUT_PNACTIVITYWALLETNFTDETAIL: {
                    if ("layout/pn_activity_wallet_nft_detail_0".equals(tag)) {
                        return new WalletNftDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_nft_detail is invalid. Received: "));
                }
                // pn_activity_wallet_nft_manage yields HiddenNftBinding, constructed view first.
                case  LAYOUT_PNACTIVITYWALLETNFTMANAGE: {
                    if ("layout/pn_activity_wallet_nft_manage_0".equals(tag)) {
                        return new HiddenNftBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_nft_manage is invalid. Received: "));
                }
                // WalletSearchTokensBinding is built component first; the search row layouts at
                // IDs 97 to 99 have their own classes.
                case  LAYOUT_PNACTIVITYWALLETSEARCHTOKENS: {
                    if ("layout/pn_activity_wallet_search_tokens_0".equals(tag)) {
                        return new WalletSearchTokensBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_search_tokens is invalid. Received: "));
                }
                // pn_activity_wallet_send binds to WalletSendBinding. The EVM and SOL send
                // fragments (63 and 72) each have their own class and tag.
                case  LAYOUT_PNACTIVITYWALLETSEND: {
                    if ("layout/pn_activity_wallet_send_0".equals(tag)) {
                        return new WalletSendBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_send is invalid. Received: "));
                }
                // The activity token detail (27) is separate from the fragment token details at 73
                // and 74, which bind to TokenInfoBinding2 and
                // PnFragmentWalletTokenDetailSolBinding.
                case  LAYOUT_PNACTIVITYWALLETTOKENDETAIL: {
                    if ("layout/pn_activity_wallet_token_detail_0".equals(tag)) {
                        return new PnActivityWalletTokenDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_token_detail is invalid. Received: "));
                }
                // The plain and _evm transaction-detail layouts are separate resources (28 and
                // 29). "layout/pn_activity_wallet_token_trans_detail_evm_0" shares a prefix with
                // this tag but fails this equals test and reaches the throw.
                case  LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL: {
                    if ("layout/pn_activity_wallet_token_trans_detail_0".equals(tag)) {
                        return new PnActivityWalletTokenTransDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_token_trans_detail is invalid. Received: "));
                }
                // Only the _evm tag is accepted here, and it yields
                // PnActivityWalletTokenTransDetailEvmBinding rather than the ID 28 class.
                case  LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM: {
                    if ("layout/pn_activity_wallet_token_trans_detail_evm_0".equals(tag)) {
                        return new PnActivityWalletTokenTransDetailEvmBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_activity_wallet_token_trans_detail_evm is invalid. Received: "));
                }
                // Component-first constructor for the disconnect dialog layout.
                case  LAYOUT_PNDIALOGDISCONNECT: {
                    if ("layout/pn_dialog_disconnect_0".equals(tag)) {
                        return new PnDialogDisconnectBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_dialog_disconnect is invalid. Received: "));
                }
                // pn_dialog_fragment_token_opt binds to TokenOptionsBinding, component first.
                case  LAYOUT_PNDIALOGFRAGMENTTOKENOPT: {
                    if ("layout/pn_dialog_fragment_token_opt_0".equals(tag)) {
                        return new TokenOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_dialog_fragment_token_opt is invalid. Received: "));
                }
                // NewAddressBinding is the dialog counterpart of ActivityNewAddressBinding at ID
                // 14; each is reached only through its own tag.
                case  LAYOUT_PNDIALOGNEWADDRESS: {
                    if ("layout/pn_dialog_new_address_0".equals(tag)) {
                        return new NewAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_dialog_new_address is invalid. Received: "));
                }
                // PnDialogNormalBinding is the only class this case can return; any other tag,
                // even the tag of another dialog, throws.
                case  LAYOUT_PNDIALOGNORMAL: {
                    if ("layout/pn_dialog_normal_0".equals(tag)) {
                        return new PnDialogNormalBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_dialog_normal is invalid. Received: "));
                }
                // DeployBindingImpl is built view first for pn_fragment_aadeploy.
                case  LAYOUT_PNFRAGMENTAADEPLOY: {
                    if ("layout/pn_fragment_aadeploy_0".equals(tag)) {
                        return new DeployBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_aadeploy is invalid. Received: "));
                }
                // FragmentAaFeeChoiceBinding is built component first; its tag ends in
                // aafee_choice_0, not aadeploy_0.
                case  LAYOUT_PNFRAGMENTAAFEECHOICE: {
                    if ("layout/pn_fragment_aafee_choice_0".equals(tag)) {
                        return new FragmentAaFeeChoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_aafee_choice is invalid. Received: "));
                }
                // pn_fragment_add_wallet (36) and pn_fragment_add_wallet_choose (37) differ only
                // by a suffix, so the exact equals test is what keeps their tags apart.
                case  LAYOUT_PNFRAGMENTADDWALLET: {
                    if ("layout/pn_fragment_add_wallet_0".equals(tag)) {
                        return new PnFragmentAddWalletBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_add_wallet is invalid. Received: "));
                }
                // FragmentAddWalletChooseBinding is returned only for the _choose tag.
                case  LAYOUT_PNFRAGMENTADDWALLETCHOOSE: {
                    if ("layout/pn_fragment_add_wallet_choose_0".equals(tag)) {
                        return new FragmentAddWalletChooseBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_add_wallet_choose is invalid. Received: "));
                }
                // AddressBookFragmentBinding is built component first; the activity address book
                // at ID 2 uses ActivityAddressBookBinding.
                case  LAYOUT_PNFRAGMENTADDRESSBOOK: {
                    if ("layout/pn_fragment_address_book_0".equals(tag)) {
                        return new AddressBookFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_address_book is invalid. Received: "));
                }
                // pn_fragment_address_wallet binds to AddressBookWalletFragmentBinding, component
                // first.
                case  LAYOUT_PNFRAGMENTADDRESSWALLET: {
                    if ("layout/pn_fragment_address_wallet_0".equals(tag)) {
                        return new AddressBookWalletFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_address_wallet is invalid. Received: "));
                }
                // The fragment chain_change layout (40) and the row layout pn_item_chain_change
                // (79) are separate IDs with separate classes.
                case  LAYOUT_PNFRAGMENTCHAINCHANGE: {
                    if ("layout/pn_fragment_chain_change_0".equals(tag)) {
                        return new PnFragmentChainChangeBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_chain_change is invalid. Received: "));
                }
                // pn_fragment_change_wallet_name (41) uses ChangeWalletNameBinding, while the
                // _edit layout (42) uses PnFragmentChangeWalletNameEditBinding. The _edit tag has
                // extra text before _0, so it does not match here.
                case  LAYOUT_PNFRAGMENTCHANGEWALLETNAME: {
                    if ("layout/pn_fragment_change_wallet_name_0".equals(tag)) {
                        return new ChangeWalletNameBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_change_wallet_name is invalid. Received: "));
                }
                // Only the _edit tag is accepted here; the shorter change_wallet_name tag belongs
                // to ID 41.
                case  LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT: {
                    if ("layout/pn_fragment_change_wallet_name_edit_0".equals(tag)) {
                        return new PnFragmentChangeWalletNameEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_change_wallet_name_edit is invalid. Received: "));
                }
                // pn_fragment_connect_approve binds to ConnectApproveBinding, component first.
                case  LAYOUT_PNFRAGMENTCONNECTAPPROVE: {
                    if ("layout/pn_fragment_connect_approve_0".equals(tag)) {
                        return new ConnectApproveBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_connect_approve is invalid. Received: "));
                }
                // Component-first constructor. Although second_adapter appears in the name, this
                // is a fragment layout with its own ID (44), separate from the row layout
                // pn_item_secondory_wallet_adapter (83).
                case  LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER: {
                    if ("layout/pn_fragment_connect_second_adapter_0".equals(tag)) {
                        return new PnFragmentConnectSecondAdapterBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_connect_second_adapter is invalid. Received: "));
                }
                // pn_fragment_connect_switch_chain binds to ConnectSwitchChainBinding, component
                // first.
                case  LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN: {
                    if ("layout/pn_fragment_connect_switch_chain_0".equals(tag)) {
                        return new ConnectSwitchChainBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_connect_switch_chain is invalid. Received: "));
                }
                // FragmentDeepBrowserBinding serves the fragment layout; the activity variant (7)
                // and the error layout (47) have their own classes.
                case  LAYOUT_PNFRAGMENTDEEPBROWSER: {
                    if ("layout/pn_fragment_deep_browser_0".equals(tag)) {
                        return new FragmentDeepBrowserBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_deep_browser is invalid. Received: "));
                }
                // The _error tag is longer than the deep browser fragment's tag, so each is
                // matched only by its own case.
                case  LAYOUT_PNFRAGMENTDEEPBROWSERERROR: {
                    if ("layout/pn_fragment_deep_browser_error_0".equals(tag)) {
                        return new PnFragmentDeepBrowserErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_deep_browser_error is invalid. Received: "));
                }
                // Component-first constructor; a mismatched tag throws like every other case here.
                case  LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM: {
                    if ("layout/pn_fragment_delete_private_key_confirm_0".equals(tag)) {
                        return new PnFragmentDeletePrivateKeyConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_delete_private_key_confirm is invalid. Received: "));
                }
                // pn_fragment_export_private_key binds to ImportWalletBinding, constructed view
                // first. The class name does not follow the layout name, so find this layout by
                // its case rather than by a class named after it.
                case  LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY: {
                    if ("layout/pn_fragment_export_private_key_0".equals(tag)) {
                        return new ImportWalletBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_export_private_key is invalid. Received: "));
                }
                // pn_fragment_login_opt binds to FragmentLoginOptBinding, component first.
                case  LAYOUT_PNFRAGMENTLOGINOPT: {
                    if ("layout/pn_fragment_login_opt_0".equals(tag)) {
                        return new FragmentLoginOptBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_login_opt is invalid. Received: "));
                }
                // PnFragmentSwapBinding serves the fragment swap layout (51), separate from
                // PnActivitySwapBinding at ID 20.
                case  LAYOUT_PNFRAGMENTSWAP: {
                    if ("layout/pn_fragment_swap_0".equals(tag)) {
                        return new PnFragmentSwapBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_swap is invalid. Received: "));
                }
                // The swap dialogs at 52, 53 and 54 each accept only their own tag; only 53
                // accepts a second folder variant.
                case  LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG: {
                    if ("layout/pn_fragment_swap_choice_dialog_0".equals(tag)) {
                        return new PnFragmentSwapChoiceDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_swap_choice_dialog is invalid. Received: "));
                }
                // In the default layout folder this layout binds to ChainSwapBinding, view first.
                case  LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG: {
                    if ("layout/pn_fragment_swap_confirm_dialog_0".equals(tag)) {
                        return new ChainSwapBinding(view, component);
                    }
                    // "layout-land" is the landscape resource folder. This variant binds to a
                    // different class (SwapInfoBinding) than the default variant (ChainSwapBinding). Any other tag,
                    // including one from a new qualifier folder, still throws below.
                    if ("layout-land/pn_fragment_swap_confirm_dialog_0".equals(tag)) {
                        return new SwapInfoBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_swap_confirm_dialog is invalid. Received: "));
                }
                // Component-first constructor; unlike ID 53, this dialog accepts only its
                // default-folder tag.
                case  LAYOUT_PNFRAGMENTSWAPTIPSDIALOG: {
                    if ("layout/pn_fragment_swap_tips_dialog_0".equals(tag)) {
                        return new PnFragmentSwapTipsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_swap_tips_dialog is invalid. Received: "));
                }
                // The transaction confirm (55), status (56) and submitted dialog (57) layouts are
                // separate cases with separate classes.
                case  LAYOUT_PNFRAGMENTTRANSCONFIRM: {
                    if ("layout/pn_fragment_trans_confirm_0".equals(tag)) {
                        return new PnFragmentTransConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_trans_confirm is invalid. Received: "));
                }
                // PnFragmentTransStatusBinding is built component first.
                case  LAYOUT_PNFRAGMENTTRANSSTATUS: {
                    if ("layout/pn_fragment_trans_status_0".equals(tag)) {
                        return new PnFragmentTransStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_trans_status is invalid. Received: "));
                }
                // Tag and class both follow the long layout name
                // pn_fragment_transaction_submitted_dialog.
                case  LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG: {
                    if ("layout/pn_fragment_transaction_submitted_dialog_0".equals(tag)) {
                        return new PnFragmentTransactionSubmittedDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_transaction_submitted_dialog is invalid. Received: "));
                }
                // pn_fragment_wallet_activity binds to WalletActivityBinding, component first; the
                // row layouts for it sit at IDs 86 to 88.
                case  LAYOUT_PNFRAGMENTWALLETACTIVITY: {
                    if ("layout/pn_fragment_wallet_activity_0".equals(tag)) {
                        return new WalletActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_activity is invalid. Received: "));
                }
                // Component-first constructor for the buy fragment.
                case  LAYOUT_PNFRAGMENTWALLETBUY: {
                    if ("layout/pn_fragment_wallet_buy_0".equals(tag)) {
                        return new PnFragmentWalletBuyBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_buy is invalid. Received: "));
                }
                // pn_fragment_wallet_connect_qr binds to QrCodeBinding, view first.
                case  LAYOUT_PNFRAGMENTWALLETCONNECTQR: {
                    if ("layout/pn_fragment_wallet_connect_qr_0".equals(tag)) {
                        return new QrCodeBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_connect_qr is invalid. Received: "));
                }
                // pn_fragment_wallet_connect_tab binds to FragmentWalletConnectTabBinding,
                // component first.
                case  LAYOUT_PNFRAGMENTWALLETCONNECTTAB: {
                    if ("layout/pn_fragment_wallet_connect_tab_0".equals(tag)) {
                        return new FragmentWalletConnectTabBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_connect_tab is invalid. Received: "));
                }
                // Component-first constructor; the tag contains both wallet_connect and wc_wallet
                // and must match in full.
                case  LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET: {
                    if ("layout/pn_fragment_wallet_connect_wc_wallet_0".equals(tag)) {
                        return new PnFragmentWalletConnectWcWalletBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_connect_wc_wallet is invalid. Received: "));
                }
                // pn_fragment_wallet_evm_send yields SendCoinBindingImpl, while
                // pn_fragment_wallet_sol_send (72) yields SendCoinBinding. Both are built view
                // first, so keep the two cases apart when editing.
                case  LAYOUT_PNFRAGMENTWALLETEVMSEND: {
                    if ("layout/pn_fragment_wallet_evm_send_0".equals(tag)) {
                        return new SendCoinBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_evm_send is invalid. Received: "));
                }
                // pn_fragment_wallet_main binds to WalletMainBinding; the _skeleton tag (65) does
                // not match here.
                case  LAYOUT_PNFRAGMENTWALLETMAIN: {
                    if ("layout/pn_fragment_wallet_main_0".equals(tag)) {
                        return new WalletMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_main is invalid. Received: "));
                }
                // Component-first constructor for the skeleton variant of the main wallet
                // fragment.
                case  LAYOUT_PNFRAGMENTWALLETMAINSKELETON: {
                    if ("layout/pn_fragment_wallet_main_skeleton_0".equals(tag)) {
                        return new PnFragmentWalletMainSkeletonBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_main_skeleton is invalid. Received: "));
                }
                // The EVM NFT detail fragment yields NftDetailBindingImpl and the SOL one (69)
                // yields NftDetailBinding; both are constructed view first.
                case  LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM: {
                    if ("layout/pn_fragment_wallet_nft_detail_evm_0".equals(tag)) {
                        return new NftDetailBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_nft_detail_evm is invalid. Received: "));
                }
                // The EVM NFT send fragment binds to FragmentSendNftBinding, component first; the
                // SOL counterpart (68) uses SolWalletNftDetailSendBinding.
                case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM: {
                    if ("layout/pn_fragment_wallet_nft_detail_send_evm_0".equals(tag)) {
                        return new FragmentSendNftBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_nft_detail_send_evm is invalid. Received: "));
                }
                // SolWalletNftDetailSendBinding is built component first, and only for the
                // _send_sol tag.
                case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL: {
                    if ("layout/pn_fragment_wallet_nft_detail_send_sol_0".equals(tag)) {
                        return new SolWalletNftDetailSendBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_nft_detail_send_sol is invalid. Received: "));
                }
                // NftDetailBinding, view first, for the SOL NFT detail layout.
                case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL: {
                    if ("layout/pn_fragment_wallet_nft_detail_sol_0".equals(tag)) {
                        return new NftDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_nft_detail_sol is invalid. Received: "));
                }
                // RecordListBinding is returned both here (ID 70) and for
                // pn_fragment_wallet_token_trans_filter (75). The class is shared, but each case
                // checks its own tag, so a view of one layout is never bound under the other's ID.
                case  LAYOUT_PNFRAGMENTWALLETNFTS: {
                    if ("layout/pn_fragment_wallet_nfts_0".equals(tag)) {
                        return new RecordListBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_nfts is invalid. Received: "));
                }
                // pn_fragment_wallet_receive binds to DepositQrBinding, view first.
                case  LAYOUT_PNFRAGMENTWALLETRECEIVE: {
                    if ("layout/pn_fragment_wallet_receive_0".equals(tag)) {
                        return new DepositQrBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_receive is invalid. Received: "));
                }
                // SendCoinBinding, view first, for the SOL send fragment; the EVM send fragment at
                // ID 63 uses SendCoinBindingImpl.
                case  LAYOUT_PNFRAGMENTWALLETSOLSEND: {
                    if ("layout/pn_fragment_wallet_sol_send_0".equals(tag)) {
                        return new SendCoinBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_sol_send is invalid. Received: "));
                }
                // The EVM token detail fragment binds to TokenInfoBinding2, view first; the SOL
                // counterpart at 74 is built component first.
                case  LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM: {
                    if ("layout/pn_fragment_wallet_token_detail_evm_0".equals(tag)) {
                        return new TokenInfoBinding2(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_token_detail_evm is invalid. Received: "));
                }
                // PnFragmentWalletTokenDetailSolBinding is built component first.
                case  LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL: {
                    if ("layout/pn_fragment_wallet_token_detail_sol_0".equals(tag)) {
                        return new PnFragmentWalletTokenDetailSolBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_token_detail_sol is invalid. Received: "));
                }
                // Second layout that yields RecordListBinding; it differs from ID 70 only in the
                // tag it accepts.
                case  LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER: {
                    if ("layout/pn_fragment_wallet_token_trans_filter_0".equals(tag)) {
                        return new RecordListBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_token_trans_filter is invalid. Received: "));
                }
                // Component-first constructor for the wallet tokens fragment.
                case  LAYOUT_PNFRAGMENTWALLETTOKENS: {
                    if ("layout/pn_fragment_wallet_tokens_0".equals(tag)) {
                        return new PnFragmentWalletTokensBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_fragment_wallet_tokens is invalid. Received: "));
                }
                // The two appearance row layouts (77 and 78) have separate classes and tags; each
                // case returns only its own.
                case  LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM: {
                    if ("layout/pn_item_appearence_follow_system_0".equals(tag)) {
                        return new PnItemAppearenceFollowSystemBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_appearence_follow_system is invalid. Received: "));
                }
                // Component-first constructor for the user-setting appearance row.
                case  LAYOUT_PNITEMAPPEARENCEUSERSETTING: {
                    if ("layout/pn_item_appearence_user_setting_0".equals(tag)) {
                        return new PnItemAppearenceUserSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_appearence_user_setting is invalid. Received: "));
                }
                // PnItemChainChangeBinding is built component first.
                case  LAYOUT_PNITEMCHAINCHANGE: {
                    if ("layout/pn_item_chain_change_0".equals(tag)) {
                        return new PnItemChainChangeBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_chain_change is invalid. Received: "));
                }
                // Row layout for connected sites; the activity at ID 5 uses
                // PnActivityConnectedSiteBinding.
                case  LAYOUT_PNITEMCONNECTEDSITE: {
                    if ("layout/pn_item_connected_site_0".equals(tag)) {
                        return new PnItemConnectedSiteBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_connected_site is invalid. Received: "));
                }
                // PnItemCurrencyBinding is separate from CurrencyBinding at ID 6.
                case  LAYOUT_PNITEMCURRENCY: {
                    if ("layout/pn_item_currency_0".equals(tag)) {
                        return new PnItemCurrencyBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_currency is invalid. Received: "));
                }
                // PnItemLanguageBinding is separate from LanguageBinding at ID 12.
                case  LAYOUT_PNITEMLANGUAGE: {
                    if ("layout/pn_item_language_0".equals(tag)) {
                        return new PnItemLanguageBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_language is invalid. Received: "));
                }
                // The tag spells secondory exactly as the layout name does; any other spelling
                // fails the equals test.
                case  LAYOUT_PNITEMSECONDORYWALLETADAPTER: {
                    if ("layout/pn_item_secondory_wallet_adapter_0".equals(tag)) {
                        return new PnItemSecondoryWalletAdapterBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_secondory_wallet_adapter is invalid. Received: "));
                }
                // Component-first constructor for the transaction skeleton row.
                case  LAYOUT_PNITEMTRANSEVMSKELETON: {
                    if ("layout/pn_item_trans_evm_skeleton_0".equals(tag)) {
                        return new PnItemTransEvmSkeletonBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_trans_evm_skeleton is invalid. Received: "));
                }
                // pn_item_wallet binds to WalletItemBinding2, view first.
                case  LAYOUT_PNITEMWALLET: {
                    if ("layout/pn_item_wallet_0".equals(tag)) {
                        return new WalletItemBinding2(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet is invalid. Received: "));
                }
                // The EVM (86) and SOL (87) activity rows and their title row (88) each have their
                // own class and tag.
                case  LAYOUT_PNITEMWALLETACTIVITYEVM: {
                    if ("layout/pn_item_wallet_activity_evm_0".equals(tag)) {
                        return new PnItemWalletActivityEvmBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_activity_evm is invalid. Received: "));
                }
                // PnItemWalletActivitySolBinding is built component first.
                case  LAYOUT_PNITEMWALLETACTIVITYSOL: {
                    if ("layout/pn_item_wallet_activity_sol_0".equals(tag)) {
                        return new PnItemWalletActivitySolBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_activity_sol is invalid. Received: "));
                }
                // Component-first constructor for the activity title row.
                case  LAYOUT_PNITEMWALLETACTIVITYTITLE: {
                    if ("layout/pn_item_wallet_activity_title_0".equals(tag)) {
                        return new PnItemWalletActivityTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_activity_title is invalid. Received: "));
                }
                // pn_item_wallet_address binds to AddressItemBinding, component first; the
                // _my_wallets variant at 90 uses WalletItemBinding.
                case  LAYOUT_PNITEMWALLETADDRESS: {
                    if ("layout/pn_item_wallet_address_0".equals(tag)) {
                        return new AddressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_address is invalid. Received: "));
                }
                // WalletItemBinding, view first, for the my_wallets address row.
                case  LAYOUT_PNITEMWALLETADDRESSMYWALLETS: {
                    if ("layout/pn_item_wallet_address_my_wallets_0".equals(tag)) {
                        return new WalletItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_address_my_wallets is invalid. Received: "));
                }
                // pn_item_wallet_choice_swap_token binds to TokenRateBindingImpl, view first. The
                // neighbouring pn_item_wallet_choice_token (92) uses
                // PnItemWalletChoiceTokenBinding.
                case  LAYOUT_PNITEMWALLETCHOICESWAPTOKEN: {
                    if ("layout/pn_item_wallet_choice_swap_token_0".equals(tag)) {
                        return new TokenRateBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_choice_swap_token is invalid. Received: "));
                }
                // The choice_token tag is matched in full, so the choice_swap_token tag of ID 91
                // never reaches this return.
                case  LAYOUT_PNITEMWALLETCHOICETOKEN: {
                    if ("layout/pn_item_wallet_choice_token_0".equals(tag)) {
                        return new PnItemWalletChoiceTokenBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_choice_token is invalid. Received: "));
                }
                // Row layout for hidden tokens; the activity layout at ID 11 has its own class.
                case  LAYOUT_PNITEMWALLETHIDDENTOKEN: {
                    if ("layout/pn_item_wallet_hidden_token_0".equals(tag)) {
                        return new PnItemWalletHiddenTokenBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_hidden_token is invalid. Received: "));
                }
                // pn_item_wallet_nft binds to NftItemBinding, view first.
                case  LAYOUT_PNITEMWALLETNFT: {
                    if ("layout/pn_item_wallet_nft_0".equals(tag)) {
                        return new NftItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_nft is invalid. Received: "));
                }
                // The two login row layouts (95 and 96) are separate IDs, each with its own
                // component-first binding.
                case  LAYOUT_PNITEMWALLETPARTICLELOGIN: {
                    if ("layout/pn_item_wallet_particle_login_0".equals(tag)) {
                        return new PnItemWalletParticleLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_particle_login is invalid. Received: "));
                }
                // Only the pn_login tag is accepted here; the particle_login tag belongs to ID 95.
                case  LAYOUT_PNITEMWALLETPNLOGIN: {
                    if ("layout/pn_item_wallet_pn_login_0".equals(tag)) {
                        return new PnItemWalletPnLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_pn_login is invalid. Received: "));
                }
                // The search rows at 97, 98 and 99 each accept only their own tag, even though
                // their names share the search_token prefix.
                case  LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN: {
                    if ("layout/pn_item_wallet_search_added_token_0".equals(tag)) {
                        return new PnItemWalletSearchAddedTokenBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_search_added_token is invalid. Received: "));
                }
                // Component-first constructor for the search token row.
                case  LAYOUT_PNITEMWALLETSEARCHTOKEN: {
                    if ("layout/pn_item_wallet_search_token_0".equals(tag)) {
                        return new PnItemWalletSearchTokenBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_search_token is invalid. Received: "));
                }
                // The _title tag is longer than the search token row's tag, so the two never match
                // each other's case.
                case  LAYOUT_PNITEMWALLETSEARCHTOKENTITLE: {
                    if ("layout/pn_item_wallet_search_token_title_0".equals(tag)) {
                        return new PnItemWalletSearchTokenTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_search_token_title is invalid. Received: "));
                }
                // PnItemWalletTitleBinding is built component first.
                case  LAYOUT_PNITEMWALLETTITLE: {
                    if ("layout/pn_item_wallet_title_0".equals(tag)) {
                        return new PnItemWalletTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_title is invalid. Received: "));
                }
                // These six IDs share one case and go to getChildBinder, which repeats the
                // per-layout tag check. The tag already read and null-checked above is passed
                // along, so it is not read a second time.
                case  LAYOUT_PNITEMWALLETTOKEN:
                case  LAYOUT_PNITEMWALLETTOKENTRANS:
                case  LAYOUT_PNITEMWALLETTOKENTRANSEVM:
                case  LAYOUT_PNVIEWCENTERNORECORD:
                case  LAYOUT_PNVIEWNORECORD:
                case  LAYOUT_PNVIEWNORECORDCENTER:{
                    // Whatever getChildBinder returns is passed back unchanged, and its
                    // invalid-tag exception propagates from here.
                    return getChildBinder(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the resource is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its local ID has
        // no case in the switch above; both give null rather than an exception.
        return null;
    }

    /**
     * Overload for layouts whose binding spans several root views. The lookup and tag check mirror
     * the single-view method, but the tag is read from the first view only. The switch below has
     * no cases, so for any layout in this table the method returns null once the first view's tag
     * is non-null, and throws when it is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before the table is consulted, so view[0] below is
        // read only when at least one element exists.
        if(view == null || view.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: 0 means the layout is not in this table, and
        // the method returns null without reading any view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is examined; tags on later views in the array are never
            // read.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Turns a binding tag back into its R.layout ID. For
     * "layout-land/pn_fragment_swap_confirm_dialog_0" it returns
     * R.layout.pn_fragment_swap_confirm_dialog, the same ID as for the default-folder tag, so the
     * result does not tell the two variants apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same result as a tag this module does not know.
        if (tag == null) {
            return 0;
        }
        // The map holds Integer objects, and HashMap.get returns null for an unknown tag; the null
        // check before unboxing keeps that case from throwing a NullPointerException.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name of a binding variable by its numeric ID in InnerBrLookup. For 22 it
     * returns "viewModel". For an ID outside 0 to 23, SparseArray.get yields null, which is
     * returned as is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of five other modules so that their layouts can be bound as well; this
     * class's own tables cover only the 106 layouts above. Each call builds new mapper instances
     * and a new list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five adds below; a sixth add would simply grow the list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new auth.core.adapter.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.zendetor.api.DataBinderMapperImpl());
        result.add(new com.zendetor.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Second switch for IDs 101 to 106, reached through the grouped case in getDataBinder, which
     * has already read the tag and checked it for null. The method is public, so a direct call
     * with any other local ID falls through to null, and a direct call with a null tag fails every
     * equals test and reaches the invalid-tag branch.
     */
    public final ViewDataBinding getChildBinder(
        DataBindingComponent component, View view, int layoutId, Object tag) {
        switch(layoutId) {
            // pn_item_wallet_token binds to TokenJoinItemBinding, view first.
            case LAYOUT_PNITEMWALLETTOKEN: {
                if ("layout/pn_item_wallet_token_0".equals(tag)) {
                    return new TokenJoinItemBinding(view, component);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_token is invalid. Received: "));
            }
            // The plain (102) and _evm (103) transaction rows have separate classes. The _evm tag
            // is longer, so it never matches this case.
            case LAYOUT_PNITEMWALLETTOKENTRANS: {
                if ("layout/pn_item_wallet_token_trans_0".equals(tag)) {
                    return new PnItemWalletTokenTransBinding(component, view);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_token_trans is invalid. Received: "));
            }
            // PnItemWalletTokenTransEvmBinding is built component first, and only for the _evm
            // tag.
            case LAYOUT_PNITEMWALLETTOKENTRANSEVM: {
                if ("layout/pn_item_wallet_token_trans_evm_0".equals(tag)) {
                    return new PnItemWalletTokenTransEvmBinding(component, view);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_item_wallet_token_trans_evm is invalid. Received: "));
            }
            // pn_view_center_no_record (104) yields GfEmptyViewBindingImpl, view first.
            // pn_view_no_record_center (106), whose name has the same words in another order,
            // yields PnViewNoRecordCenterBinding; the tags differ, so each case accepts only its
            // own.
            case LAYOUT_PNVIEWCENTERNORECORD: {
                if ("layout/pn_view_center_no_record_0".equals(tag)) {
                    return new GfEmptyViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_view_center_no_record is invalid. Received: "));
            }
            // pn_view_no_record binds to EmptyRecordBinding, view first.
            case LAYOUT_PNVIEWNORECORD: {
                if ("layout/pn_view_no_record_0".equals(tag)) {
                    return new EmptyRecordBinding(view, component);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_view_no_record is invalid. Received: "));
            }
            // PnViewNoRecordCenterBinding is built component first; the center_no_record tag of ID
            // 104 is rejected here.
            case LAYOUT_PNVIEWNORECORDCENTER: {
                if ("layout/pn_view_no_record_center_0".equals(tag)) {
                    return new PnViewNoRecordCenterBinding(component, view);
                }
                throw new IllegalArgumentException(InvalidTagMessage.of(tag, "The tag for pn_view_no_record_center is invalid. Received: "));
            }
        }
        // Returns null for any local ID outside 101 to 106. Through getDataBinder that cannot
        // happen, because only those six IDs are forwarded.
        return null;
    }

    /**
     * Table of binding-variable names keyed by numeric ID, read by convertBrIdToString. The 24
     * entries use the consecutive IDs 0 to 23, with the names from 1 onward in alphabetical order.
     */
    public static class InnerBrLookup {
        /**
         * Public and mutable. A put with an existing ID replaces that ID's name, and a put with a
         * new ID adds a name that convertBrIdToString will then report. The capacity of 24 equals
         * the number of entries below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            // ID 0 maps to "_all"; every other entry maps a positive ID to a variable name.
            sKeys.put(0, "_all");
            sKeys.put(1, "addressInfo");
            sKeys.put(2, "bf");
            sKeys.put(3, "blockChain");
            // gasViewModel (4) and viewModel (22) are distinct names with distinct IDs; neither is
            // an alias of the other.
            sKeys.put(4, "gasViewModel");
            sKeys.put(5, "imageURI");
            sKeys.put(6, "imageUrl");
            sKeys.put(7, "isChoiceMode");
            sKeys.put(8, "itemNFT");
            sKeys.put(9, "logoURI");
            sKeys.put(10, "nftInfo");
            sKeys.put(11, "noRecordsTips");
            sKeys.put(12, "noRecordsTitle");
            sKeys.put(13, "pn");
            sKeys.put(14, "position");
            sKeys.put(15, "title");
            sKeys.put(16, "token");
            sKeys.put(17, "tokenJoin");
            sKeys.put(18, "tokenName");
            sKeys.put(19, "tokenTrans");
            sKeys.put(20, "totalCount");
            sKeys.put(21, "transInfo");
            sKeys.put(22, "viewModel");
            sKeys.put(23, "walletNFT");
        }
    }

    /**
     * Tag-to-resource table used by getLayoutId. It holds 107 keys for 106 layouts, because the
     * swap confirm dialog contributes both its default and its landscape tag. The constructor
     * argument of 107 is an initial size hint, not a limit.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap.put with a tag that is already present replaces its resource ID. A null tag is
         * never looked up here, because getLayoutId returns before reaching the map.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

        static {
            // Every key has the form folder/name_0 and every value is the R.layout ID for that
            // name. A key spelled differently from the string getDataBinder compares against would
            // make getLayoutId return 0 for a layout that getDataBinder still binds.
            sKeys.put("layout/pn_activity_add_custom_token_0", R.layout.pn_activity_add_custom_token);
            sKeys.put("layout/pn_activity_address_book_0", R.layout.pn_activity_address_book);
            sKeys.put("layout/pn_activity_appearence_0", R.layout.pn_activity_appearence);
            sKeys.put("layout/pn_activity_browser_search_0", R.layout.pn_activity_browser_search);
            sKeys.put("layout/pn_activity_connected_site_0", R.layout.pn_activity_connected_site);
            sKeys.put("layout/pn_activity_currency_0", R.layout.pn_activity_currency);
            sKeys.put("layout/pn_activity_deep_browser_0", R.layout.pn_activity_deep_browser);
            sKeys.put("layout/pn_activity_developer_0", R.layout.pn_activity_developer);
            sKeys.put("layout/pn_activity_experimental_0", R.layout.pn_activity_experimental);
            sKeys.put("layout/pn_activity_fragment_container_wallet_main_0", R.layout.pn_activity_fragment_container_wallet_main);
            sKeys.put("layout/pn_activity_hidden_token_0", R.layout.pn_activity_hidden_token);
            sKeys.put("layout/pn_activity_language_0", R.layout.pn_activity_language);
            sKeys.put("layout/pn_activity_manage_wallet_0", R.layout.pn_activity_manage_wallet);
            sKeys.put("layout/pn_activity_new_address_0", R.layout.pn_activity_new_address);
            sKeys.put("layout/pn_activity_private_key_login_0", R.layout.pn_activity_private_key_login);
            sKeys.put("layout/pn_activity_private_key_login_select_chain_0", R.layout.pn_activity_private_key_login_select_chain);
            sKeys.put("layout/pn_activity_scan_qr_0", R.layout.pn_activity_scan_qr);
            sKeys.put("layout/pn_activity_set_gas_0", R.layout.pn_activity_set_gas);
            sKeys.put("layout/pn_activity_setting_0", R.layout.pn_activity_setting);
            sKeys.put("layout/pn_activity_swap_0", R.layout.pn_activity_swap);
            sKeys.put("layout/pn_activity_wallet_choice_tokens_0", R.layout.pn_activity_wallet_choice_tokens);
            sKeys.put("layout/pn_activity_wallet_main_0", R.layout.pn_activity_wallet_main);
            sKeys.put("layout/pn_activity_wallet_nft_detail_0", R.layout.pn_activity_wallet_nft_detail);
            sKeys.put("layout/pn_activity_wallet_nft_manage_0", R.layout.pn_activity_wallet_nft_manage);
            sKeys.put("layout/pn_activity_wallet_search_tokens_0", R.layout.pn_activity_wallet_search_tokens);
            sKeys.put("layout/pn_activity_wallet_send_0", R.layout.pn_activity_wallet_send);
            sKeys.put("layout/pn_activity_wallet_token_detail_0", R.layout.pn_activity_wallet_token_detail);
            sKeys.put("layout/pn_activity_wallet_token_trans_detail_0", R.layout.pn_activity_wallet_token_trans_detail);
            sKeys.put("layout/pn_activity_wallet_token_trans_detail_evm_0", R.layout.pn_activity_wallet_token_trans_detail_evm);
            sKeys.put("layout/pn_dialog_disconnect_0", R.layout.pn_dialog_disconnect);
            sKeys.put("layout/pn_dialog_fragment_token_opt_0", R.layout.pn_dialog_fragment_token_opt);
            sKeys.put("layout/pn_dialog_new_address_0", R.layout.pn_dialog_new_address);
            sKeys.put("layout/pn_dialog_normal_0", R.layout.pn_dialog_normal);
            sKeys.put("layout/pn_fragment_aadeploy_0", R.layout.pn_fragment_aadeploy);
            sKeys.put("layout/pn_fragment_aafee_choice_0", R.layout.pn_fragment_aafee_choice);
            sKeys.put("layout/pn_fragment_add_wallet_0", R.layout.pn_fragment_add_wallet);
            sKeys.put("layout/pn_fragment_add_wallet_choose_0", R.layout.pn_fragment_add_wallet_choose);
            sKeys.put("layout/pn_fragment_address_book_0", R.layout.pn_fragment_address_book);
            sKeys.put("layout/pn_fragment_address_wallet_0", R.layout.pn_fragment_address_wallet);
            sKeys.put("layout/pn_fragment_chain_change_0", R.layout.pn_fragment_chain_change);
            sKeys.put("layout/pn_fragment_change_wallet_name_0", R.layout.pn_fragment_change_wallet_name);
            sKeys.put("layout/pn_fragment_change_wallet_name_edit_0", R.layout.pn_fragment_change_wallet_name_edit);
            sKeys.put("layout/pn_fragment_connect_approve_0", R.layout.pn_fragment_connect_approve);
            sKeys.put("layout/pn_fragment_connect_second_adapter_0", R.layout.pn_fragment_connect_second_adapter);
            sKeys.put("layout/pn_fragment_connect_switch_chain_0", R.layout.pn_fragment_connect_switch_chain);
            sKeys.put("layout/pn_fragment_deep_browser_0", R.layout.pn_fragment_deep_browser);
            sKeys.put("layout/pn_fragment_deep_browser_error_0", R.layout.pn_fragment_deep_browser_error);
            sKeys.put("layout/pn_fragment_delete_private_key_confirm_0", R.layout.pn_fragment_delete_private_key_confirm);
            sKeys.put("layout/pn_fragment_export_private_key_0", R.layout.pn_fragment_export_private_key);
            sKeys.put("layout/pn_fragment_login_opt_0", R.layout.pn_fragment_login_opt);
            sKeys.put("layout/pn_fragment_swap_0", R.layout.pn_fragment_swap);
            sKeys.put("layout/pn_fragment_swap_choice_dialog_0", R.layout.pn_fragment_swap_choice_dialog);
            sKeys.put("layout/pn_fragment_swap_confirm_dialog_0", R.layout.pn_fragment_swap_confirm_dialog);
            // Second key for the same resource ID as the line above. The keys are distinct
            // strings, so both entries stay, and getLayoutId returns the same ID for either.
            sKeys.put("layout-land/pn_fragment_swap_confirm_dialog_0", R.layout.pn_fragment_swap_confirm_dialog);
            sKeys.put("layout/pn_fragment_swap_tips_dialog_0", R.layout.pn_fragment_swap_tips_dialog);
            sKeys.put("layout/pn_fragment_trans_confirm_0", R.layout.pn_fragment_trans_confirm);
            sKeys.put("layout/pn_fragment_trans_status_0", R.layout.pn_fragment_trans_status);
            sKeys.put("layout/pn_fragment_transaction_submitted_dialog_0", R.layout.pn_fragment_transaction_submitted_dialog);
            sKeys.put("layout/pn_fragment_wallet_activity_0", R.layout.pn_fragment_wallet_activity);
            sKeys.put("layout/pn_fragment_wallet_buy_0", R.layout.pn_fragment_wallet_buy);
            sKeys.put("layout/pn_fragment_wallet_connect_qr_0", R.layout.pn_fragment_wallet_connect_qr);
            sKeys.put("layout/pn_fragment_wallet_connect_tab_0", R.layout.pn_fragment_wallet_connect_tab);
            sKeys.put("layout/pn_fragment_wallet_connect_wc_wallet_0", R.layout.pn_fragment_wallet_connect_wc_wallet);
            sKeys.put("layout/pn_fragment_wallet_evm_send_0", R.layout.pn_fragment_wallet_evm_send);
            sKeys.put("layout/pn_fragment_wallet_main_0", R.layout.pn_fragment_wallet_main);
            sKeys.put("layout/pn_fragment_wallet_main_skeleton_0", R.layout.pn_fragment_wallet_main_skeleton);
            sKeys.put("layout/pn_fragment_wallet_nft_detail_evm_0", R.layout.pn_fragment_wallet_nft_detail_evm);
            sKeys.put("layout/pn_fragment_wallet_nft_detail_send_evm_0", R.layout.pn_fragment_wallet_nft_detail_send_evm);
            sKeys.put("layout/pn_fragment_wallet_nft_detail_send_sol_0", R.layout.pn_fragment_wallet_nft_detail_send_sol);
            sKeys.put("layout/pn_fragment_wallet_nft_detail_sol_0", R.layout.pn_fragment_wallet_nft_detail_sol);
            sKeys.put("layout/pn_fragment_wallet_nfts_0", R.layout.pn_fragment_wallet_nfts);
            sKeys.put("layout/pn_fragment_wallet_receive_0", R.layout.pn_fragment_wallet_receive);
            sKeys.put("layout/pn_fragment_wallet_sol_send_0", R.layout.pn_fragment_wallet_sol_send);
            sKeys.put("layout/pn_fragment_wallet_token_detail_evm_0", R.layout.pn_fragment_wallet_token_detail_evm);
            sKeys.put("layout/pn_fragment_wallet_token_detail_sol_0", R.layout.pn_fragment_wallet_token_detail_sol);
            sKeys.put("layout/pn_fragment_wallet_token_trans_filter_0", R.layout.pn_fragment_wallet_token_trans_filter);
            sKeys.put("layout/pn_fragment_wallet_tokens_0", R.layout.pn_fragment_wallet_tokens);
            sKeys.put("layout/pn_item_appearence_follow_system_0", R.layout.pn_item_appearence_follow_system);
            sKeys.put("layout/pn_item_appearence_user_setting_0", R.layout.pn_item_appearence_user_setting);
            sKeys.put("layout/pn_item_chain_change_0", R.layout.pn_item_chain_change);
            sKeys.put("layout/pn_item_connected_site_0", R.layout.pn_item_connected_site);
            sKeys.put("layout/pn_item_currency_0", R.layout.pn_item_currency);
            sKeys.put("layout/pn_item_language_0", R.layout.pn_item_language);
            sKeys.put("layout/pn_item_secondory_wallet_adapter_0", R.layout.pn_item_secondory_wallet_adapter);
            sKeys.put("layout/pn_item_trans_evm_skeleton_0", R.layout.pn_item_trans_evm_skeleton);
            sKeys.put("layout/pn_item_wallet_0", R.layout.pn_item_wallet);
            sKeys.put("layout/pn_item_wallet_activity_evm_0", R.layout.pn_item_wallet_activity_evm);
            sKeys.put("layout/pn_item_wallet_activity_sol_0", R.layout.pn_item_wallet_activity_sol);
            sKeys.put("layout/pn_item_wallet_activity_title_0", R.layout.pn_item_wallet_activity_title);
            sKeys.put("layout/pn_item_wallet_address_0", R.layout.pn_item_wallet_address);
            sKeys.put("layout/pn_item_wallet_address_my_wallets_0", R.layout.pn_item_wallet_address_my_wallets);
            sKeys.put("layout/pn_item_wallet_choice_swap_token_0", R.layout.pn_item_wallet_choice_swap_token);
            sKeys.put("layout/pn_item_wallet_choice_token_0", R.layout.pn_item_wallet_choice_token);
            sKeys.put("layout/pn_item_wallet_hidden_token_0", R.layout.pn_item_wallet_hidden_token);
            sKeys.put("layout/pn_item_wallet_nft_0", R.layout.pn_item_wallet_nft);
            sKeys.put("layout/pn_item_wallet_particle_login_0", R.layout.pn_item_wallet_particle_login);
            sKeys.put("layout/pn_item_wallet_pn_login_0", R.layout.pn_item_wallet_pn_login);
            sKeys.put("layout/pn_item_wallet_search_added_token_0", R.layout.pn_item_wallet_search_added_token);
            sKeys.put("layout/pn_item_wallet_search_token_0", R.layout.pn_item_wallet_search_token);
            sKeys.put("layout/pn_item_wallet_search_token_title_0", R.layout.pn_item_wallet_search_token_title);
            sKeys.put("layout/pn_item_wallet_title_0", R.layout.pn_item_wallet_title);
            // The six tags for layouts bound in getChildBinder appear here like any other;
            // getLayoutId does not depend on which switch constructs the binding.
            sKeys.put("layout/pn_item_wallet_token_0", R.layout.pn_item_wallet_token);
            sKeys.put("layout/pn_item_wallet_token_trans_0", R.layout.pn_item_wallet_token_trans);
            sKeys.put("layout/pn_item_wallet_token_trans_evm_0", R.layout.pn_item_wallet_token_trans_evm);
            sKeys.put("layout/pn_view_center_no_record_0", R.layout.pn_view_center_no_record);
            sKeys.put("layout/pn_view_no_record_0", R.layout.pn_view_no_record);
            sKeys.put("layout/pn_view_no_record_center_0", R.layout.pn_view_no_record_center);
        }
    }
}
