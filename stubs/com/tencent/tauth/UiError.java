// Stand-in for the QQ SDK's error report (the app reads nothing from it).
package com.tencent.tauth;

/**
 * Carries no error code, message or detail, unlike the SDK's UiError.
 */
public class UiError {
}
