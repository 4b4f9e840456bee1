package com.walletconnect;

public final class ShowSuccessAction extends AbstractLambda implements Function1 {
    public static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    public ShowSuccessAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String. Its text is ignored, and a fixed success toast
        // is shown.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        UiUtils.showToastResource(com.meta.avive.R.string.operation_successful);
        return Unit.INSTANCE;
    }
}
