/*
 * Each static descriptor ties an extension field number and wire type to a containing message type
 * through that type's default instance, and registerAllExtensions hands all twelve to one catalog.
 * Most of them are repeated EntryMessage fields at number 150, which can repeat across descriptors
 * because a field number only has to be unique within its containing message. SessionMessage
 * carries four extensions, so it uses the distinct numbers 150, 151, 152 and 153.
 */
package com.walletconnect;

import java.util.List;

/** Extension descriptors together with their registration in an extension catalog. */
public final class ProtoExtensionRegistry {

  /**
   * Singular int32 extension on VersionMessage at 151; 0 is the value read when the field is
   * absent, and null takes the place of the message prototype that only message-typed extensions
   * such as statusExtension pass.
   */
  public static final GeneratedMessageBase.ExtensionDescriptor<VersionMessage, Integer> versionExtension =
      GeneratedMessageBase.<VersionMessage, Integer>newSingularExtension(
          VersionMessage.defaultInstance,
          0,
          null,
          151,
          WireFieldType.INT32,
          Integer.class);
  /**
   * Repeated extensions take the containing default instance, the element's default instance, the
   * field number, the wire type and the element class; this one gives RequestMessage a list of
   * EntryMessage at 150.
   */
  public static final GeneratedMessageBase.ExtensionDescriptor<RequestMessage, List<EntryMessage>> requestExtension =
      GeneratedMessageBase.newRepeatedExtension(
          RequestMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  /**
   * Same shape as requestExtension, but on AppConfigMessage; reusing 150 is allowed because the
   * containing type differs.
   */
  public static final GeneratedMessageBase.ExtensionDescriptor<AppConfigMessage, List<EntryMessage>> responseExtension =
      GeneratedMessageBase.newRepeatedExtension(
          AppConfigMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<BannerMessage, List<EntryMessage>> bannerExtension =
      GeneratedMessageBase.newRepeatedExtension(
          BannerMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<SessionMessage, List<EntryMessage>> sessionExtension =
      GeneratedMessageBase.newRepeatedExtension(
          SessionMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  /**
   * sessionEndExtension and sessionStartExtension take 152 and 153 so that they do not collide
   * with sessionExtension at 150 on the same SessionMessage.
   */
  public static final GeneratedMessageBase.ExtensionDescriptor<SessionMessage, List<EntryMessage>> sessionEndExtension =
      GeneratedMessageBase.newRepeatedExtension(
          SessionMessage.defaultInstance,
          EntryMessage.defaultInstance,
          152,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<SessionMessage, List<EntryMessage>> sessionStartExtension =
      GeneratedMessageBase.newRepeatedExtension(
          SessionMessage.defaultInstance,
          EntryMessage.defaultInstance,
          153,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  /**
   * Singular message extension: the Status default instance is passed both as the value read when
   * the field is absent and as the message prototype, and 151 is still free on SessionMessage.
   */
  public static final GeneratedMessageBase.ExtensionDescriptor<SessionMessage, EntryMessage.Payload.Status> statusExtension =
      GeneratedMessageBase.newSingularExtension(
          SessionMessage.defaultInstance,
          EntryMessage.Payload.Status.defaultInstance,
          EntryMessage.Payload.Status.defaultInstance,
          151,
          WireFieldType.MESSAGE,
          EntryMessage.Payload.Status.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<ErrorMessage, List<EntryMessage>> errorExtension =
      GeneratedMessageBase.newRepeatedExtension(
          ErrorMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<ItemMessage, List<EntryMessage>> userExtension =
      GeneratedMessageBase.newRepeatedExtension(
          ItemMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<ListItem, List<EntryMessage>> deviceExtension =
      GeneratedMessageBase.newRepeatedExtension(
          ListItem.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);
  public static final GeneratedMessageBase.ExtensionDescriptor<LocationMessage, List<EntryMessage>> locationExtension =
      GeneratedMessageBase.newRepeatedExtension(
          LocationMessage.defaultInstance,
          EntryMessage.defaultInstance,
          150,
          WireFieldType.MESSAGE,
          EntryMessage.class);

  /**
   * Adds the descriptors in declaration order; an extension that is not added here cannot be
   * looked up through this catalog.
   */
  public static void registerAllExtensions(ExtensionCatalog registry) {
    registry.add(versionExtension);
    registry.add(requestExtension);
    registry.add(responseExtension);
    registry.add(bannerExtension);
    registry.add(sessionExtension);
    registry.add(sessionEndExtension);
    registry.add(sessionStartExtension);
    registry.add(statusExtension);
    registry.add(errorExtension);
    registry.add(userExtension);
    registry.add(deviceExtension);
    registry.add(locationExtension);
  }
}
