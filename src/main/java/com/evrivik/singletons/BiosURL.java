/*
 * Constant base addresses and endpoint paths; RestManager appends each path to one of the two
 * bases to form its request URLs.
 */
package com.evrivik.singletons;

interface BiosURL {
    String baseUrl = "https://www.diagnostics-lab.example/";
    String baseUrlUrania = "https://web-diagnostics-lab.example/";

    String newsUrl = "/api/get_recent_posts";
    String magazinesUrl = "vp-api/api-pdf.php";

    String getReferti = "uraweb3q/app03.pgm";
    String getUnsupportedExams = "uraweb3q/app04.pgm";

    String getLogin = "URAWEB3Q/APPLOGIN.pgm";
    String getLogout = "URAWEB3Q/APPLOGOUT.pgm";
}
