/*
 * Value object with final fields describing an application: an identifier and version, which
 * equals and hashCode assume are non-null, plus an optional display version, installation UUID,
 * development platform and platform version. It also has an organization, which the constructor
 * always sets to null. equals compares field by field against any Event.Details.Application
 * through its getters. hashCode folds the same seven fields with a multiply-by-1000003 and xor
 * scheme, and toString lists them in the same order.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ApplicationInfo2 extends Event.Details.Application {
    public final Event.Details.Application.Organization organization;
    public final String developmentPlatform;
    public final String displayVersion;
    public final String identifier;
    public final String installationUuid;
    public final String version;

    @Override
    @Nullable
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    @Nullable
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    @Nullable
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    @NonNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    @Nullable
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once. A null or non-Application argument yields false.
        if (obj != this) {
            if (obj instanceof Event.Details.Application) {
                Event.Details.Application other = (Event.Details.Application) obj;
                // Throws NullPointerException if this identifier or version is null. The other
                // object's values may be null without error.
                if (this.identifier.equals(other.getIdentifier()) && this.version.equals(other.getVersion())) {
                    String str2 = this.displayVersion;
                    // Each optional field matches when both sides are null or when they are equal.
                    // Two null displayVersions pass; one null and one set fail.
                    if (str2 == null ? other.getDisplayVersion() == null : str2.equals(other.getDisplayVersion())) {
                        Event.Details.Application.Organization organization2 = this.organization;
                        if (organization2 == null ? other.getOrganization() == null : organization2.equals(other.getOrganization())) {
                            String str3 = this.installationUuid;
                            if (str3 == null ? other.getInstallationUuid() == null : str3.equals(other.getInstallationUuid())) {
                                String str4 = this.developmentPlatform;
                                if (str4 == null ? other.getDevelopmentPlatform() == null : str4.equals(other.getDevelopmentPlatform())) {
                                    String str5 = this.developmentPlatformVersion;
                                    String otherPlatformVersion = other.getDevelopmentPlatformVersion();
                                    if (str5 == null ? otherPlatformVersion == null : str5.equals(otherPlatformVersion)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    @Nullable
    public final Event.Details.Application.Organization getOrganization() {
        return this.organization;
    }

    @Override
    @NonNull
    public final String getVersion() {
        return this.version;
    }

    /**
     * Declared after the methods, but still a final field assigned in the constructor like the
     * others.
     */
    public final String developmentPlatformVersion;

    @Override
    public final int hashCode() {
        // Starts from the identifier and version. Each later field, with null counting as 0, is
        // xored in, and the running value is multiplied by 1000003, wrapping on int overflow. It
        // covers exactly the fields equals checks, so equal instances of this class hash alike.
        int i = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        String str2 = this.displayVersion;
        int i1 = (i ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        Event.Details.Application.Organization organization2 = this.organization;
        int i2 = (i1 ^ (organization2 == null ? 0 : organization2.hashCode())) * 1000003;
        String str3 = this.installationUuid;
        int i3 = (i2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.developmentPlatform;
        int i4 = (i3 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.developmentPlatformVersion;
        return i4 ^ (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through StringBuilder.append.
        StringBuilder a = new StringBuilder("Application{identifier=");
        a.append(this.identifier);
        a.append(", version=");
        a.append(this.version);
        a.append(", displayVersion=");
        a.append(this.displayVersion);
        a.append(", organization=");
        a.append(this.organization);
        a.append(", installationUuid=");
        a.append(this.installationUuid);
        a.append(", developmentPlatform=");
        a.append(this.developmentPlatform);
        a.append(", developmentPlatformVersion=");
        return StringConcat.concat(a, this.developmentPlatformVersion, "}");
    }

    /**
     * The parameters map in order to identifier, version, displayVersion, installationUuid,
     * developmentPlatform and developmentPlatformVersion. None of them is checked for null here.
     */
    public ApplicationInfo2(String str, String str2, String str3, String str4, String str5, String str6) {
        this.identifier = str;
        this.version = str2;
        this.displayVersion = str3;
        // No parameter supplies an organization, so every instance built here compares and hashes
        // with a null organization.
        this.organization = null;
        this.installationUuid = str4;
        this.developmentPlatform = str5;
        this.developmentPlatformVersion = str6;
    }
}
