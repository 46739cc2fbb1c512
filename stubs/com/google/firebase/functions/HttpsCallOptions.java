// Stand-in for Firebase Cloud Functions call options (no options are used locally).
package com.google.firebase.functions;

public class HttpsCallOptions {
}
