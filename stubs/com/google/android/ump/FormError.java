// Stand-in for Google's User Messaging Platform (consent SDK) FormError (type only).
package com.google.android.ump;

public class FormError {
}
