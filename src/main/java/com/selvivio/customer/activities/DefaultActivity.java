/*
 * Package-private subclass of BaseActivity that adds nothing of its own.
 */
package com.selvivio.customer.activities;

import com.selvivio.customer.BaseActivity;

class DefaultActivity extends BaseActivity {
}
