/*
 * Shared helpers exposed through two instances. The class converts a Java EC parameter spec into
 * X962Parameters, makes Kotlin reflection callables and their backing members accessible, and
 * mixes a 32-bit hash. When the feature manager completes, it installs a crash handler and uploads
 * stored crash reports in one Graph batch. It also throws on descriptor errors and reads an
 * advertising id by reflection. The methods keep no instance state and work only through their
 * arguments and the static SDK objects they touch.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;

import java.io.File;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkHelper implements FeatureManager.Callback, DescriptorErrorReporter {

    public static final SdkHelper INSTANCE = new SdkHelper();
    public static final SdkHelper ALT_INSTANCE = new SdkHelper();

    /**
     * Chooses one of three encodings. A named spec becomes an object identifier, a null spec wraps
     * EmptyBytesField.DEFAULT_INSTANCE, and any other spec is written out as explicit curve,
     * generator, order, cofactor and seed. The flag z is passed to the generator point's encoding.
     */
    public static X962Parameters convertSpec(ECParameterSpec spec, boolean z) {
        X962Parameters params;
        if (spec instanceof ECNamedCurveSpec) {
            ECNamedCurveSpec namedSpec = (ECNamedCurveSpec) spec;
            String str = namedSpec.a;
            ASN1ObjectIdentifier oid = null;
            if (str != null && str.length() >= 1) {
                // Character 32 is a space. When text comes before the first space, only the part
                // after it is kept, so "prefix 1.2.3" becomes "1.2.3". A space at index 0 leaves
                // the name unchanged.
                int indexOf = str.indexOf(32);
                if (indexOf > 0) {
                    str = str.substring(indexOf + 1);
                }
                char charAt = str.charAt(0);
                // Dotted object identifiers begin with arc 0, 1 or 2, so only such names are tried
                // as one. A parse failure is swallowed and the table lookups below take over.
                if (charAt >= '0' && charAt <= '2') {
                    try {
                        oid = new ASN1ObjectIdentifier(str);
                    } catch (Exception unused) {
                    }
                }
                // Look the curve name up in each table of named curves in turn.
                if (oid == null) {
                    oid = (ASN1ObjectIdentifier) X962NamedCurves.a.get(BytesToString.toLowerCase(str));
                    if (oid == null) {
                        oid = (ASN1ObjectIdentifier) SECNamedCurves.a.get(BytesToString.toLowerCase(str));
                    }
                    if (oid == null) {
                        // Only the NIST table is searched with an upper-cased name, and the GOST
                        // table with the name as given. Every other table uses lower case.
                        oid = (ASN1ObjectIdentifier) NISTNamedCurves.a.get(BytesToString.toUpperCase(str));
                    }
                    if (oid == null) {
                        oid = (ASN1ObjectIdentifier) TeleTrusTNamedCurves.a.get(BytesToString.toLowerCase(str));
                    }
                    if (oid == null) {
                        oid = (ASN1ObjectIdentifier) ANSSINamedCurves.a.get(BytesToString.toLowerCase(str));
                    }
                    if (oid == null) {
                        oid = (ASN1ObjectIdentifier) ECGOST3410NamedCurves.a.get(str);
                    }
                    if (oid == null) {
                        oid = (ASN1ObjectIdentifier) GMNamedCurves.a.get(BytesToString.toLowerCase(str));
                    }
                    // Checked last, and only on this exact spelling.
                    if (oid == null && str.equals("curve25519")) {
                        oid = CryptlibObjectIdentifiers.a;
                    }
                }
            }
            // If nothing matched, including when the name was null or empty, the original name is
            // passed whole to the identifier constructor, prefix included.
            if (oid == null) {
                oid = new ASN1ObjectIdentifier(namedSpec.a);
            }
            params = new X962Parameters(oid);
        } else if (spec == null) {
            params = new X962Parameters(EmptyBytesField.DEFAULT_INSTANCE);
        } else {
            // For an explicit spec, the generator's affine x and y are rebuilt as a point on the
            // converted curve. The int cofactor is widened to BigInteger and stored alongside the
            // order and the curve's seed.
            ECCurve curve = EC5Util.a(spec.getCurve());
            ECPoint generator = spec.getGenerator();
            X9ECParameters ecParams = new X9ECParameters(curve, new X9ECPoint(curve.d(generator.getAffineX(), generator.getAffineY()), z), spec.getOrder(), BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed());
            params = new X962Parameters(ecParams);
        }
        return params;
    }

    /**
     * Branches on the kind of callable and calls setAccessible on each non-null AccessibleObject
     * that ReflectJvmMapping returns for the backing field and for the relevant getter, setter or
     * method. A kind matching none of the five checks throws UnsupportedOperationException.
     */
    public static final void makeAccessible(KCallable callable) {
        AccessibleObject accessibleObject;
        // Tested before Property2, so a callable of this kind also gets its setter opened. The
        // Property2 branch below opens only the field and the getter.
        if (callable instanceof FunctionBase2) {
            Property2 property = (Property2) callable;
            AccessibleObject field = ReflectJvmMapping.o(property);
            if (field != null) {
                field.setAccessible(true);
            }
            AccessibleObject getter = ReflectJvmMapping.p(property.getGetter());
            if (getter != null) {
                getter.setAccessible(true);
            }
            accessibleObject = ReflectJvmMapping.p(((FunctionBase2) callable).getSetter());
            // A null setter ends the method early, and the field and getter opened above stay
            // accessible.
            if (accessibleObject == null) {
                return;
            }
        } else if (callable instanceof Property2) {
            Property2 property = (Property2) callable;
            AccessibleObject field = ReflectJvmMapping.o(property);
            if (field != null) {
                field.setAccessible(true);
            }
            accessibleObject = ReflectJvmMapping.p(property.getGetter());
            if (accessibleObject == null) {
                return;
            }
        } else if (callable instanceof Property2.Getter) {
            // A getter or setter callable first opens its owning property's field, then its own
            // method.
            AccessibleObject field = ReflectJvmMapping.o(((Property2.Getter) callable).getProperty());
            if (field != null) {
                field.setAccessible(true);
            }
            accessibleObject = ReflectJvmMapping.p((KFunction) callable);
            if (accessibleObject == null) {
                return;
            }
        } else if (callable instanceof FunctionBase2.Setter) {
            AccessibleObject field = ReflectJvmMapping.o(((FunctionBase2.Setter) callable).getProperty());
            if (field != null) {
                field.setAccessible(true);
            }
            accessibleObject = ReflectJvmMapping.p((KFunction) callable);
            if (accessibleObject == null) {
                return;
            }
        } else if (callable instanceof KFunction) {
            KFunction function = (KFunction) callable;
            AccessibleObject method = ReflectJvmMapping.p(function);
            if (method != null) {
                method.setAccessible(true);
            }
            // Besides the mapped method, the member from the caller returned by impl.w() is opened
            // when it is an AccessibleObject. A constructor reached through defaultImpl.u() is
            // opened as well.
            KCallableImpl impl = UtilKt.a(callable);
            Caller caller;
            Member member;
            if (impl != null && (caller = impl.w()) != null) {
                member = caller.getMember();
            } else {
                member = null;
            }
            AccessibleObject callerMember = member instanceof AccessibleObject ? (AccessibleObject) member : null;
            if (callerMember != null) {
                callerMember.setAccessible(true);
            }
            KCallableImpl defaultImpl = UtilKt.a(function);
            Caller defaultCaller;
            Member defaultMember;
            if (defaultImpl != null && (defaultCaller = defaultImpl.u()) != null) {
                defaultMember = defaultCaller.getMember();
            } else {
                defaultMember = null;
            }
            Constructor constructor = defaultMember instanceof Constructor ? (Constructor) defaultMember : null;
            if (constructor == null) {
                return;
            }
            constructor.setAccessible(true);
            // This branch does all its own opening, so it returns before the shared step below.
            return;
        } else {
            throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + ((Object) callable.getClass()) + ')');
        }
        // Shared last step for the four property, getter and setter branches: it opens whichever
        // getter, setter or method that branch selected.
        accessibleObject.setAccessible(true);
    }

    // Murmur3-style mixing of a single 32-bit value.
    public static int mixHash(int i) {
        // Both multiplications are done in long and truncated to int, which keeps the same low 32
        // bits that int overflow arithmetic would. The rotation by 15 bits sits between them.
        return (int)(Integer.rotateLeft((int)(i * -862048943L), 15) * 461845907L);
    }

    /**
     * Does nothing unless r is true. It installs the crash handler once. If the CrashShield
     * feature is on, it then sends every stored report that passes its check as Graph requests in
     * one batch and sets CrashShieldHandler.b.
     */
    @Override
    public void onCompleted(boolean r) {
        if (r) {
            // Holding this lock keeps the already-installed check and the install together, so two
            // completions cannot both install a handler.
            synchronized (CrashHandler.d) {
                HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.a_5;
                if (SdkSettings.isReportingEnabled()) {
                    CrashHandler.a.a();
                }
                if (CrashHandler.c != null) {
                    Log.w(CrashHandler.b_3, "Already enabled!");
                } else {
                    // The new handler is given the previous default handler, and it is stored in
                    // the static field as it is installed. A later call therefore logs a warning
                    // instead of stacking another handler.
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c = new CrashHandler(previousHandler));
                }
            }
            if (FeatureManager.c(FeatureManager.a.CrashShield)) {
                ExceptionAnalyzer.a_5 = true;
                if (SdkSettings.isReportingEnabled() && !Utility.x()) {
                    File reportDir = InstrumentUtility.b();
                    File[] listFiles = reportDir == null ? null : reportDir.listFiles(ReportFileFilter.INSTANCE);
                    // listFiles returns null when the directory cannot be listed, and a missing
                    // directory also gives null. Either way the list becomes empty, the loop runs
                    // zero times and no batch is sent.
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    ArrayList<GraphRequest> requests = new ArrayList<>();
                    for (File file : listFiles) {
                        Intrinsics.f(file, "file");
                        InstrumentData report = new InstrumentData(file);
                        // Only reports passing report.a() are sent. A JSONException while building
                        // one request skips that report without stopping the others.
                        if (report.a()) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("crash_shield", report.toString());
                                GraphRequest.b companion = GraphRequest.o;
                                // The Graph path is the value of FacebookSdk.c() followed by
                                // /instruments. Each request gets a callback built around its own
                                // report.
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[] { FacebookSdk.c() }, 1));
                                Intrinsics.e(format, "java.lang.String.format(format, *args)");
                                ReportUploadCallback callback = new ReportUploadCallback(report);
                                companion.getClass();
                                requests.add(GraphRequest.b.h(null, format, jsonObject, callback));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // All requests go out together in one GraphRequestBatch, and an empty list
                    // sends nothing.
                    if (!requests.isEmpty()) {
                        new GraphRequestBatch(requests).h();
                    }
                }
                // Set whenever CrashShield is enabled, whether or not any report was gathered or
                // sent.
                CrashShieldHandler.b = true;
            }

            if (FeatureManager.c(FeatureManager.a.ThreadCheck)) {
                int i = Defaults3.value;
            }
        }
    }

    /**
     * Both descriptor reports throw IllegalStateException instead of recording the problem, so the
     * caller stops at the first incomplete hierarchy or visibility it cannot infer.
     */
    @Override
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList unresolvedClasses) {
        Intrinsics.f(descriptor, "descriptor");
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedClasses);
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor descriptor) {
        Intrinsics.f(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    /**
     * Reaches the advertising id client named in the string only by reflection, so that class need
     * not be present at build time. Any failure is printed and the empty string is returned. This
     * covers a missing class or method, and a null info object, whose getClass call throws.
     */
    public static String getAdvertisingId(Context context) {
        String adId = "";
        try {
            Class<?> clazz = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            Method method = clazz.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
            method.setAccessible(true);
            // Called with a null receiver, so getAdvertisingIdInfo must be static. The id is then
            // read by calling getId on the returned object.
            Object adInfo = method.invoke(null, context);
            method = adInfo.getClass().getDeclaredMethod("getId");
            method.setAccessible(true);
            adId = (String) method.invoke(adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adId;
    }

}
