/*
 * Indexes a Java class's methods, fields and constructors by name, all built once in the
 * constructor through the member filter. Methods must also pass MethodFilter, which removes
 * instance toString(), hashCode() and equals(java.lang.Object). Methods are kept in per-name lists
 * because overloads share a name. Fields and constructors keep one member per name, and a later
 * duplicate replaces an earlier one. getMethodNames and getFieldNames recompute from jClass on
 * each call. The lookups and getConstructorNames read the prebuilt maps.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class JavaClassMemberScope implements MemberIndex {
   public final JavaClass jClass;
   /**
    * Applied to every member kind. objectMethodFilter also applies it to methods before its own
    * name checks.
    */
   public final Function1<ClassMember, Boolean> memberFilter;
   public final MethodFilter objectMethodFilter;
   /**
    * A LinkedHashMap, so names iterate in the order their first method came from jClass.
    */
   public final LinkedHashMap methodsByName;
   public final LinkedHashMap fieldsByName;
   public final LinkedHashMap constructorsByName;

   // Accepts methods that pass the member filter, except instance equals(Object), hashCode() and toString().
   public final class MethodFilter extends Lambda implements Function1 {
      public MethodFilter() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         MethodMember method = (MethodMember) o;
         Intrinsics.checkNotNullParameter(method, "");
         boolean accepted = false;
         // The member filter runs first. A method it rejects is rejected whatever its name.
         if (JavaClassMemberScope.this.memberFilter.invoke(method).booleanValue()) {
            boolean objectMethod = false;
            // A static method named toString, hashCode or equals is never treated as an Object
            // method, so it is kept.
            if (method.getModifiers().isInstance()) {
               String name = method.getName().asString();
               switch (name) {
                  case "toString":
                  case "hashCode":
                     // Only the no-argument forms count, so toString(int) and hashCode(x) are
                     // kept.
                     objectMethod = method.getValueParameters().isEmpty();
                     break;
                  case "equals": {
                     // singleOrNull gives null for zero or several parameters, so equals() and
                     // equals(a, b) are kept. equals(String) is kept too, because only a
                     // class-type parameter whose JavaClass classifier is named java.lang.Object
                     // matches.
                     MethodParameter parameter = CollectionUtils.singleOrNull(method.getValueParameters());
                     TypeReference type = parameter != null ? parameter.getType() : null;
                     ClassTypeReference classType = type instanceof ClassTypeReference ? (ClassTypeReference) type : null;
                     if (classType != null) {
                        TypeClassifier classifier = classType.getClassifier();
                        FqName fqName;
                        objectMethod = classifier instanceof JavaClass
                              && (fqName = ((JavaClass) classifier).getFqName()) != null
                              && Intrinsics.areEqual(fqName.asString(), "java.lang.Object");
                     }
                     break;
                  }
                  default:
                     break;
               }
            }

            if (!objectMethod) {
               accepted = true;
            }
         }

         return accepted;
      }
   }

   public JavaClassMemberScope(JavaClass jClass, Function1<? super ClassMember, Boolean> memberFilter) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      Intrinsics.checkNotNullParameter(memberFilter, "memberFilter");
      this.jClass = jClass;
      this.memberFilter = (Function1<ClassMember, Boolean>) memberFilter;
      this.objectMethodFilter = new MethodFilter();
      // Methods pass through both the member filter and the Object-method exclusion.
      FilteredSequence methods = SequencesKt.filter(CollectionUtils.asSequence((Iterable) jClass.getMethods()), this.objectMethodFilter);
      LinkedHashMap methodMap = new LinkedHashMap<>();
      FilteredSequence.FilteredIterator methodIterator = new FilteredSequence.FilteredIterator(methods);

      while(methodIterator.hasNext()) {
         Object method = methodIterator.next();
         Name name = ((MethodMember) method).getName();
         Object bucket = methodMap.get(name);
         if (bucket == null) {
            bucket = new ArrayList<>();
            methodMap.put(name, bucket);
         }

         ((List) bucket).add(method);
      }

      this.methodsByName = methodMap;
      FilteredSequence fields = SequencesKt.filter(CollectionUtils.asSequence((Iterable) this.jClass.getFields()), this.memberFilter);
      LinkedHashMap fieldMap = new LinkedHashMap<>();
      FilteredSequence.FilteredIterator fieldIterator = new FilteredSequence.FilteredIterator(fields);

      while(fieldIterator.hasNext()) {
         Object field = fieldIterator.next();
         // A later field with the same name replaces the earlier one.
         fieldMap.put(((FieldMember) field).getName(), field);
      }

      this.fieldsByName = fieldMap;
      Iterable constructors = this.jClass.getConstructors();
      Function1<ClassMember, Boolean> filter = this.memberFilter;
      ArrayList accepted = new ArrayList<>();
      for (Object constructor : constructors) {
         if ((Boolean) ((Function1) filter).invoke(constructor)) {
            accepted.add(constructor);
         }
      }

      // The initial capacity comes from calculateHashCapacity on the accepted count, but is never
      // below 16.
      int capacity = AddressUtils2.calculateHashCapacity(CollectionsKt.collectionSize(accepted));
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap constructorMap = new LinkedHashMap<>(initialCapacity);
      for (Object constructor : accepted) {
         // A later constructor with the same name replaces the earlier one.
         constructorMap.put(((ConstructorMember) constructor).getName(), constructor);
      }

      this.constructorsByName = constructorMap;
   }

   @Override
   public final Set<Name> getMethodNames() {
      // Recomputed from jClass on each call instead of taken from the keys of methodsByName. Names
      // appear in first-seen order.
      FilteredSequence methods = SequencesKt.filter(CollectionUtils.asSequence((Iterable) this.jClass.getMethods()), this.objectMethodFilter);
      LinkedHashSet<Name> names = new LinkedHashSet<>();
      FilteredSequence.FilteredIterator iterator = new FilteredSequence.FilteredIterator(methods);
      while (iterator.hasNext()) {
         names.add(((MethodMember) iterator.next()).getName());
      }
      return names;
   }

   @Override
   public final Collection<MethodMember> getMethods(Name name) {
      Intrinsics.checkNotNullParameter(name, "name");
      List methods = (List) this.methodsByName.get(name);
      // A name with no methods gives the shared empty list, never null.
      return methods != null ? (Collection) methods : EmptyList.INSTANCE;
   }

   @Override
   public final FieldMember getField(Name name) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Returns null when no accepted field has this name.
      return (FieldMember) this.fieldsByName.get(name);
   }

   @Override
   public final Set<Name> getFieldNames() {
      FilteredSequence fields = SequencesKt.filter(CollectionUtils.asSequence((Iterable) this.jClass.getFields()), this.memberFilter);
      LinkedHashSet<Name> names = new LinkedHashSet<>();
      FilteredSequence.FilteredIterator iterator = new FilteredSequence.FilteredIterator(fields);
      while (iterator.hasNext()) {
         names.add(((FieldMember) iterator.next()).getName());
      }
      return names;
   }

   @Override
   public final ConstructorMember getConstructor(Name name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return (ConstructorMember) this.constructorsByName.get(name);
   }

   @Override
   public final Set<Name> getConstructorNames() {
      // Returns the map's key-set view, not a copy.
      return this.constructorsByName.keySet();
   }
}
