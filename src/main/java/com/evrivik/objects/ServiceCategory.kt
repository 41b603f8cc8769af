/*
 * Groups a list of Service links under one macro label.
 */
package com.evrivik.objects

data class ServiceCategory(var macro: String, var link: List<Service>)
