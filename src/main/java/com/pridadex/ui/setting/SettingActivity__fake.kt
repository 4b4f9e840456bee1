package com.pridadex.ui.setting
class SettingActivity : android.app.Activity()
