/*
 * Pairs a page title with its ordered list of InfoContent sections.
 */
package com.evrivik.objects

data class Info(val titlePage: String, var contents: List<InfoContent>)
