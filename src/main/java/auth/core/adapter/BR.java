/*
 * Maps each property name to a fixed int id, numbered in order of the names' character codes. The
 * values are compile-time constants, so they can serve as switch labels or map keys.
 */
package auth.core.adapter;

public class BR {
    /**
     * _all takes 0, and the other names run consecutively from 0x1 to 0x17 (23), so no two ids
     * collide.
     */
    public static final int _all = 0x0;

    public static final int addressInfo = 0x1;

    public static final int bf = 0x2;

    public static final int blockChain = 0x3;

    public static final int gasViewModel = 0x4;

    public static final int imageURI = 0x5;

    public static final int imageUrl = 0x6;

    public static final int isChoiceMode = 0x7;

    public static final int itemNFT = 0x8;

    public static final int logoURI = 0x9;

    public static final int nftInfo = 0xa;

    public static final int noRecordsTips = 0xb;

    public static final int noRecordsTitle = 0xc;

    public static final int pn = 0xd;

    public static final int position = 0xe;

    public static final int title = 0xf;

    public static final int token = 0x10;

    public static final int tokenJoin = 0x11;

    public static final int tokenName = 0x12;

    public static final int tokenTrans = 0x13;

    public static final int totalCount = 0x14;

    public static final int transInfo = 0x15;

    public static final int viewModel = 0x16;

    public static final int walletNFT = 0x17;
}
