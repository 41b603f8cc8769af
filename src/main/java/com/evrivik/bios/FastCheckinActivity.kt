package com.evrivik.bios

import com.evrivik.bios.HomeVisit.HomeVisitActivity

/**
 * The stored persons list for a fast check-in: HomeVisitActivity's screen with isHome false.
 */
class FastCheckinActivity : HomeVisitActivity() {
    override val isHome = false
}
