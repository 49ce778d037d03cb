// Stand-in for the report strategies of Tencent's MTA statistics service: the one the app names.
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
