/*
 * Kotlin lambda of arity one that registers two transitions on a given state scope. Opened
 * connection events, with OpenedEventFilter attached as a condition, lead to OpenedTransition.
 * Closed events lead to ClosedTransition, which also receives the flow scope.
 */
package com.walletconnect;

public final class StateObserverLambda extends KotlinLambda implements UnaryFunction {
    public final ConnectionFlow.Scope scope;

    public StateObserverLambda(ConnectionFlow.Scope scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        StateGraph.Builder.StateScope state = (StateGraph.Builder.StateScope) object;
        ConnectionFlow.Scope scope = this.scope;
        StateGraph.Matcher openedMatcher = new StateGraph.Matcher<>(FlowEvent.Connection.Opened.class);
        OpenedEventFilter filter = OpenedEventFilter.INSTANCE;
        PredicateCondition condition = new PredicateCondition(filter);
        // Only the Opened matcher carries this extra condition; the Closed matcher is keyed on its
        // event class alone.
        openedMatcher.predicates.add(condition);
        state.on(openedMatcher, new OpenedTransition(state));
        ClosedTransition closedTransition = new ClosedTransition(scope, state);
        state.on(new StateGraph.Matcher<>(FlowEvent.Connection.Closed.class), closedTransition);
        return KotlinUnit.INSTANCE;
    }
}
