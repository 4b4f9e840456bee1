/*
 * Declares shared OID builders as interface constants; several sibling and child arcs are created
 * while the constants initialize, and others are reused from OidTable.
 */
package com.walletconnect;

/**
 * Object identifiers under the 1.3.6.1.4.1.8301.3.1.3 arc; the init helpers also
 * create the child arcs as a side effect.
 */
public interface OidConstants {
    LayoutBuilder ARC_5_3_2 = new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * Interface fields initialize in textual order, so ARC_5_3_2 must stay above this line; if it
     * were moved below, initArc41 would see it as null.
     */
    LayoutBuilder ARC_4_1 = initArc41();

    static LayoutBuilder initArc41() {
        OidBranches.branchAll(ARC_5_3_2, "1", "2", "3", "4");
        ARC_5_3_2.branch("5");
        LayoutBuilder arc3 = new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.3");
        arc3.branch("1");
        arc3.branch("2");
        arc3.branch("3");
        arc3.branch("4");
        arc3.branch("5");
        return new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    LayoutBuilder ARC_4_2 = new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.4.2");
    LayoutBuilder ROOT = initRoot();

    static LayoutBuilder initRoot() {
        // Runs when ROOT initializes, after ARC_4_2, so these three children are created after
        // their parent arc.
        new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new LayoutBuilder("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return OidTable.ROOT;
    }

    LayoutBuilder EXTENDED = OidTable.EXTENDED;
    LayoutBuilder BASE = OidTable.BASE;
    LayoutBuilder PRIMARY = OidTable.PRIMARY;
    LayoutBuilder SECONDARY = OidTable.SECONDARY;
    LayoutBuilder TERTIARY = OidTable.TERTIARY;
}
