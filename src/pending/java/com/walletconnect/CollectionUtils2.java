/*
 * Static helpers for building a type-checker state with defaulted arguments, creating a crypto
 * implementation by class name, keeping saturating request counters, escaping and joining names,
 * wrapping annotations, and turning lists and maps into read-only forms. The helpers stand apart,
 * except that joinNames escapes each part through escapeName and addCapped relies on saturatedAdd.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzrj;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CollectionUtils2 implements zzrj {
    /**
     * The int is a bit mask of arguments to replace: 2 forces z2 true, while 4, 8 and 16 put in
     * the default context, preparator and refiner. For example 6 resets z2 and the context but
     * keeps the given preparator and refiner; the null checks run after this.
     */
    public static TypeCheckerState createTypeSystemContext(boolean z, boolean z2, ResultKt typeSystemContext, TypePreparator typePreparator, TypeRefiner typeRefiner, int i) {
        if ((i & 2) != 0) {
            z2 = true;
        }
        if ((i & 4) != 0) {
            typeSystemContext = ResultKt.DEFAULT;
        }
        if ((i & 8) != 0) {
            typePreparator = TypePreparator.Default.INSTANCE;
        }
        if ((i & 16) != 0) {
            typeRefiner = TypeRefiner.Default.INSTANCE;
        }
        RuntimeChecks.requireParam(typeSystemContext, "typeSystemContext");
        RuntimeChecks.requireParam(typePreparator, "kotlinTypePreparator");
        RuntimeChecks.requireParam(typeRefiner, "kotlinTypeRefiner");
        return new TypeCheckerState(z, z2, typeSystemContext, typePreparator, typeRefiner);
    }

    public static final Object createCryptoImpl(String str) {
        try {
            // The class is found by appending the given name to a fixed package prefix and is
            // created through its no-argument constructor.
            String m = RuntimeChecks.concat("org.jalretro.crypto.impl.", str);
            try {
                return Class.forName(m).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(StringJoin.join("There is not implementation found for ", str, " - you need to either depend on crypto_impl_spongycastle or crypto_impl_bouncycastle"));
            }
        } catch (Throwable th) {
            // Every failure, including the RuntimeException above, passes through rethrow, so
            // checked reflection exceptions escape without being declared.
            throw rethrow(th);
        }
    }

    /**
     * Subtracts j delivered items from an outstanding request count unless it is unbounded at
     * Long.MAX_VALUE. Example: count 5, produce 3 gives 2; produce 7 gives -2, which is reported
     * and stored as 0. The loop retries if another thread changed the count meanwhile.
     */
    public static void produce(AtomicLong atomicLong, long j) {
        while (true) {
            long j2 = atomicLong.get();
            if (j2 != Long.MAX_VALUE) {
                long j3 = j2 - j;
                if (j3 < 0) {
                    ErrorHandlers.reportError(new IllegalStateException(StringNumbers.concat("More produced than requested: ", j3)));
                    j3 = 0;
                }
                if (atomicLong.compareAndSet(j2, j3)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Wraps the name in backticks when it is a keyword or holds any character other than a letter,
     * digit or underscore: my-name becomes `my-name`, while foo_1 stays as is.
     */
    public static final String escapeName(Name name) {
        String result;
        RuntimeChecks.requireParam(name, "<this>");
        String h = name.asString();
        RuntimeChecks.requireValue(h, "asString()");
        boolean z2 = true;
        if (!KotlinKeywords.KEYWORDS.contains(h)) {
            int i = 0;
            while (true) {
                if (i >= h.length()) {
                    z2 = false;
                    break;
                } else if (!Character.isLetterOrDigit(h.charAt(i)) && h.charAt(i) != '_') {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (z2) {
            String h2 = name.asString();
            RuntimeChecks.requireValue(h2, "asString()");
            result = "`".concat(h2) + "`";
        } else {
            result = name.asString();
            RuntimeChecks.requireValue(result, "asString()");
        }
        return result;
    }

    /**
     * Adds j without passing Long.MAX_VALUE and returns the value seen before the add, or
     * Long.MAX_VALUE if already unbounded; 10 plus 5 stores 15 and returns 10.
     */
    public static long addCapped(AtomicLong atomicLong, long j) {
        long j2;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j2, saturatedAdd(j2, j)));
        return j2;
    }

    public static long saturatedAdd(long j, long j2) {
        // Overflow past Long.MAX_VALUE makes the sum negative, which is clamped: Long.MAX_VALUE -
        // 1 plus 5 gives Long.MAX_VALUE. This assumes both operands are non-negative.
        long j3 = j + j2;
        return j3 < 0 ? Long.MAX_VALUE : j3;
    }

    public static final void checkToIndex(int i, int i2) {
        // Equal values pass, so toIndex 3 with size 3 is accepted while 4 throws.
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    public static final ReflectAnnotation findAnnotation(Annotation[] annotationArr, QualifiedName fqName) {
        RuntimeChecks.requireParam(annotationArr, "<this>");
        RuntimeChecks.requireParam(fqName, "fqName");
        int length = annotationArr.length;
        int i = 0;
        Annotation annotation;
        while (true) {
            if (i < length) {
                annotation = annotationArr[i];
                // Compares the fully qualified name of each annotation's class with fqName and
                // stops at the first match; no match gives null.
                if (RuntimeChecks.areEqual(ClassIds.classIdOf(JvmClassMapping.javaClassOf(JvmClassMapping.annotationClassOf(annotation))).asFqName(), fqName)) {
                    break;
                }
                i++;
            } else {
                annotation = null;
                break;
            }
        }
        if (annotation != null) {
            return new ReflectAnnotation(annotation);
        }
        return null;
    }

    public static final ArrayList wrapAnnotations(Annotation[] annotationArr) {
        RuntimeChecks.requireParam(annotationArr, "<this>");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        int i = 0;
        int length = annotationArr.length;
        while (i < length) {
            Annotation annotation = annotationArr[i];
            i++;
            arrayList.add(new ReflectAnnotation(annotation));
        }
        return arrayList;
    }

    public static final String joinNames(List list) {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Name name = (Name) it.next();
            // A dot goes before every part but the first: [a, b] becomes a.b, and an empty list
            // gives an empty string.
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(escapeName(name));
        }
        String sb2 = sb.toString();
        RuntimeChecks.requireValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }

    public static final List compactList(List list) {
        int size = list.size();
        // Zero elements give the shared empty list, one gives a singleton, and more give an
        // unmodifiable copy, so later changes to the input do not show through.
        if (size == 0) {
            return EmptyList.INSTANCE;
        } else if (size != 1) {
            return Collections.unmodifiableList(new ArrayList(list));
        } else {
            return Collections.singletonList(CollectionUtils.single(list));
        }
    }

    public static final Map compactMap(Map map) {
        Map map2;
        int size = map.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            // Copying into a LinkedHashMap lets the read-only result keep the input's iteration
            // order.
            return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
        Map.Entry entry = (Map.Entry) CollectionUtils.first(map.entrySet());
        map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
        return map2;
    }

    /**
     * The cast to T is erased at runtime, so any throwable is thrown as is without being declared,
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
