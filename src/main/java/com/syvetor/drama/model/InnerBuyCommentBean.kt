package com.syvetor.drama.model

/** A user comment shown on the membership page: head image, name, comment and time. */
data class InnerBuyCommentBean(val headResId: Int, val name: String, val comment: String, val time: String)
