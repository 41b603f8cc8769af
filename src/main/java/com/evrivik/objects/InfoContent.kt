/*
 * One section of an Info page: a title, a subtitle and body text.
 */
package com.evrivik.objects

data class InfoContent(val title: String, var sub: String, var content: String)
