package com.pridadex.message
class MessageDetailActivity : android.app.Activity()
