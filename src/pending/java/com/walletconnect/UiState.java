/*
 * Models the messages a UI layer can receive as a closed set of subclasses. EventResult covers a
 * carried event or none; StateResult covers the initial state or a change to an outcome;
 * StateUpdate carries a logic state; and EmptyState stands for nothing. Carrier classes compare
 * equal by their payload, while EventNone, InitialState and EmptyState are shared instances that
 * compare by identity, because they do not override equals.
 */
package com.walletconnect;

public abstract class UiState {

    public static abstract class EventResult extends UiState {

        /**
         * Equality and hash depend only on the event, so two instances holding equal events are
         * equal whatever their type argument.
         */
        public static final class EventChange<T extends UiEvents.Event> extends EventResult {
            public final T event;

            public EventChange(T event) {
                super(0);
                Intrinsics.f(event, "event");
                this.event = event;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof EventChange) {
                        return Intrinsics.a(this.event, ((EventChange) obj).event);
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.event.hashCode();
            }

            @Override
            public final String toString() {
                return "Event(event=" + this.event + ")";
            }
        }

        public static final class EventNone extends EventResult {
            /**
             * Compared by identity, since this class does not override equals; creating another
             * instance gives a value unequal to this one.
             */
            public static final EventNone instance = new EventNone();

            public EventNone() {
                super(0);
            }
        }

        /**
         * The int argument is ignored; every subclass shown passes 0.
         */
        public EventResult(int i) {
        }
    }

    public static abstract class StateResult extends UiState {

        public static final class InitialState extends StateResult {
            /**
             * As with EventNone, this relies on identity for equality.
             */
            public static final InitialState instance = new InitialState();

            public InitialState() {
                super(0);
            }
        }

        public static final class StateChange<T extends ShutdownState.Outcome> extends StateResult {
            public final T state;

            /**
             * Equality and hash depend only on the wrapped outcome.
             */
            public StateChange(T state) {
                super(0);
                Intrinsics.f(state, "state");
                this.state = state;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof StateChange) {
                        return Intrinsics.a(this.state, ((StateChange) obj).state);
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.state.hashCode();
            }

            @Override
            public final String toString() {
                return "StateChange(state=" + this.state + ")";
            }
        }

        public StateResult(int i) {
        }
    }

    public static final class StateUpdate<T extends LogicState> extends UiState {
        public final T state;

        /**
         * Equality and hash delegate to the wrapped state, so its hashCode is called on every
         * hash.
         */
        public StateUpdate(T state) {
            this.state = state;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StateUpdate) {
                    return Intrinsics.a(this.state, ((StateUpdate) obj).state);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.state.hashCode();
        }

        @Override
        public final String toString() {
            return "OnStateChange(state=" + this.state + ")";
        }
    }

    public static final class EmptyState extends UiState {
        /**
         * The single shared empty state, compared by identity.
         */
        public static final EmptyState instance = new EmptyState();
    }

    public UiState() {
    }
}
