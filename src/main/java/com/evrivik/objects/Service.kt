/*
 * A titled link; ServiceCategory groups several of these.
 */
package com.evrivik.objects

data class Service(var title: String, var url: String)
