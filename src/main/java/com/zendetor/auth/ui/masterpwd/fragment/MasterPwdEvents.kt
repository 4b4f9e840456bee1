package com.zendetor.auth.ui.masterpwd.fragment

/**
 * What SetMasterPwdFragment's buttons post on the EventBus. type tells its close and finish
 * buttons apart (0 the form, 2 the completed view).
 */
data class ClickCloseEvent2(val type: Int)

class GoBackSetMasterPwdEvent

data class ClickFinishEvent2(val type: Int)

class ClickCStartChangePasswordEvent

class ClickCompleteEvent2
