/*
 * Defines the sign storage dependency module. invoke takes the module being built, adds the base
 * storage module for the sign schema and database file, and registers root-scoped singleton
 * factories for the database, six DAO query types and two storage repositories. Each factory is
 * also added to the module's eager set when the module is marked created-at-start.
 * createSignStorage builds the database from a scope: it resolves the SQL driver and the column
 * converters named by the list and map qualifiers, then groups them into per-table adapters.
 */
package com.walletconnect;

import com.walletconnect.android.di.AndroidCoreDITags;
import com.walletconnect.android.di.CoreStorageModuleKt;
import com.walletconnect.sign.SignDatabase;
import com.walletconnect.sign.storage.data.dao.namespace.NamespaceDaoQueries;
import com.walletconnect.sign.storage.data.dao.optionalnamespaces.OptionalNamespaceDaoQueries;
import com.walletconnect.sign.storage.data.dao.proposal.ProposalDaoQueries;
import com.walletconnect.sign.storage.data.dao.proposalnamespace.ProposalNamespaceDaoQueries;
import com.walletconnect.sign.storage.data.dao.session.SessionDaoQueries;
import com.walletconnect.sign.storage.data.dao.temp.TempNamespaceDaoQueries;

import java.util.HashSet;

public final class SignStorageModule extends AbstractLambda implements OneArgFunction {

    public static final SignStorageModule INSTANCE = new SignStorageModule();

    public SignStorageModule() {
        // Arity 1: the single argument is the module receiver.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        final DiModule module = (DiModule) obj;
        // A null receiver fails here, before anything is added to the module.
        NullChecks.checkReceiverNotNull(module, "$this$module");

        DiModule[] modules = new DiModule[1];
        // Calling getClass here acts only as a null check on the companion.
        SignDatabase.Companion.getClass();
        NullChecks.checkReceiverNotNull(ClassReferences.of(SignDatabase.class), "<this>");
        // The storage module is keyed to the sign schema and the WalletConnectV2.db file, and is
        // included alongside this module's own definitions.
        modules[0] = CoreStorageModuleKt.sdkBaseStorageModule(SignDatabaseImpl.Schema.INSTANCE, "WalletConnectV2.db");
        CollectionUtils.addAll(module.includedModules, modules);

        final SignDatabaseFactory signDatabaseFactory = SignDatabaseFactory.INSTANCE;
        // Every definition below shares this root qualifier and the singleton lifetime, so each
        // type resolves to one instance per root scope.
        DiQualifier qualifier = ScopeRegistry.rootScopeQualifier;
        ServiceLifetime lifetime = ServiceLifetime.Singleton;
        // The definition is keyed by SignDatabase with no named qualifier, so lookups by class
        // alone find it.
        SingletonFactory signDatabaseEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(SignDatabase.class), null, signDatabaseFactory, lifetime), module);
        HashSet eagerInstances = module.eagerInstances;
        // Read once. Each later registration checks the same value to decide whether its entry
        // joins the eager set.
        boolean createdAtStart = module.createdAtStart;
        if (createdAtStart) {
            // An eager entry is created when the container starts instead of on first lookup.
            eagerInstances.add(signDatabaseEntry);
        }

        final SessionDaoQueriesFactory sessionFactory = SessionDaoQueriesFactory.INSTANCE;
        // The session queries definition follows the same pattern: singleton, root scope, no name.
        SingletonFactory sessionEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(SessionDaoQueries.class), null, sessionFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(sessionEntry);
        }

        final NamespaceDaoQueriesFactory namespaceFactory = NamespaceDaoQueriesFactory.INSTANCE;
        // The namespace queries are registered the same way.
        SingletonFactory namespaceEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(NamespaceDaoQueries.class), null, namespaceFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(namespaceEntry);
        }

        final TempNamespaceDaoQueriesFactory tempNamespaceFactory = TempNamespaceDaoQueriesFactory.INSTANCE;
        // The temporary namespace queries are registered the same way.
        SingletonFactory tempNamespaceEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(TempNamespaceDaoQueries.class), null, tempNamespaceFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(tempNamespaceEntry);
        }

        final ProposalNamespaceDaoQueriesFactory proposalNamespaceFactory = ProposalNamespaceDaoQueriesFactory.INSTANCE;
        // The proposal namespace queries are registered the same way.
        SingletonFactory proposalNamespaceEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(ProposalNamespaceDaoQueries.class), null, proposalNamespaceFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(proposalNamespaceEntry);
        }

        final OptionalNamespaceDaoQueriesFactory optionalNamespaceFactory = OptionalNamespaceDaoQueriesFactory.INSTANCE;
        // The optional namespace queries are registered the same way.
        SingletonFactory optionalNamespaceEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(OptionalNamespaceDaoQueries.class), null, optionalNamespaceFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(optionalNamespaceEntry);
        }

        final ProposalDaoQueriesFactory proposalFactory = ProposalDaoQueriesFactory.INSTANCE;
        // The proposal queries are registered the same way.
        SingletonFactory proposalEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(ProposalDaoQueries.class), null, proposalFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(proposalEntry);
        }

        final SessionStorageRepositoryFactory sessionStorageFactory = SessionStorageRepositoryFactory.INSTANCE;
        // The session repository is registered after the DAO definitions, using the same singleton
        // and root-scope settings.
        SingletonFactory sessionStorageEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(SessionStorageRepository.class), null, sessionStorageFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(sessionStorageEntry);
        }

        final ProposalStorageRepositoryFactory proposalStorageFactory = ProposalStorageRepositoryFactory.INSTANCE;
        // The proposal repository is the last definition added.
        SingletonFactory proposalStorageEntry = ModuleDefinitions.createSingleFactory(
                new DefinitionSpec<>(qualifier, ClassReferences.of(ProposalStorageRepository.class), null, proposalStorageFactory, lifetime), module);
        if (createdAtStart) {
            eagerInstances.add(proposalStorageEntry);
        }

        // The module is changed in place, so the function returns only the unit value.
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the sign database from the scope. Every dependency is resolved from the scope on each
     * call, and a failed resolution stops construction.
     */
    public static SignDatabaseImpl createSignStorage(DiScope it) {
        SignDatabase.Companion companion = SignDatabase.Companion;
        DatabaseDriver sqlDriver = (DatabaseDriver) it.resolve(ClassReferences.of(DatabaseDriver.class), null);
        // The list-converter qualifier is used for most adapters. Only the session adapter and one
        // proposal converter use the map qualifier.
        AndroidCoreDITags qualifier = AndroidCoreDITags.COLUMN_ADAPTER_LIST;

        ColumnConverter namespaceAdapter1 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter namespaceAdapter2 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter namespaceAdapter3 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter namespaceAdapter4 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        // The fourth resolved converter goes first. All four use the same type and qualifier, so
        // they differ only if the scope returns a different object per call.
        NamespaceColumnAdapters namespaceAdapters = new NamespaceColumnAdapters(
                namespaceAdapter4,
                namespaceAdapter1,
                namespaceAdapter2,
                namespaceAdapter3
        );

        ColumnConverter tempNamespaceAdapter1 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter tempNamespaceAdapter2 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter tempNamespaceAdapter3 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        ColumnConverter tempNamespaceAdapter4 = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        // The same ordering as the namespace adapters: the fourth resolved converter is passed
        // first.
        TempNamespaceColumnAdapters tempNamespaceAdapters = new TempNamespaceColumnAdapters(
                tempNamespaceAdapter4,
                tempNamespaceAdapter1,
                tempNamespaceAdapter2,
                tempNamespaceAdapter3
        );

        // Three list-qualified converters, passed in the order they are resolved.
        ProposalNamespaceColumnAdapters proposalNamespaceAdapters = new ProposalNamespaceColumnAdapters(
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)),
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)),
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)));

        // The optional namespace adapter is also built from three list-qualified converters, in
        // resolution order.
        OptionalNamespaceColumnAdapters optionalNamespaceAdapters = new OptionalNamespaceColumnAdapters(
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)),
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)),
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier)));


        AndroidCoreDITags mapQualifier = AndroidCoreDITags.COLUMN_ADAPTER_MAP;


        // The session table takes a single converter, resolved under the map qualifier.
        SessionColumnAdapters sessionAdapters = new SessionColumnAdapters(
                (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class),
                        Qualifiers.named(mapQualifier)));


        ColumnConverter proposalMapAdapter = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(mapQualifier));
        ColumnConverter proposalListAdapter = (ColumnConverter) it.resolve(ClassReferences.of(ColumnConverter.class), Qualifiers.named(qualifier));
        // The map converter is resolved first but passed second: the list converter comes first in
        // the constructor.
        ProposalRecord.Adapter adapter = new ProposalRecord.Adapter(
                proposalListAdapter,
                proposalMapAdapter);

        companion.getClass();
        // Repeats the receiver check made in invoke before the database is built.
        NullChecks.checkReceiverNotNull(ClassReferences.of(SignDatabase.class), "<this>");
        // The constructor takes the adapters in this order, which differs from the order in which
        // they were built above.
        return new SignDatabaseImpl(
                sqlDriver,
                namespaceAdapters,
                optionalNamespaceAdapters,
                adapter,
                proposalNamespaceAdapters,
                sessionAdapters,
                tempNamespaceAdapters);
    }
}
