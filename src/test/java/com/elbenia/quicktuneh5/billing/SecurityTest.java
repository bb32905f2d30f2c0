/*
 * Checks that Security.verifyPurchase rejects empty purchase data, an empty signature, a
 * base64-shaped signature that does not verify, and a signature that is not base64 at all.
 */
package com.elbenia.quicktuneh5.billing;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

	@Test
	public void purchasesWithoutValidSignedDataAreRejected() {
		String data = "{\"productId\":\"fullversion\",\"purchaseState\":0}";
		assertFalse(Security.verifyPurchase("", "c2lnbmF0dXJl"));
		assertFalse(Security.verifyPurchase(data, ""));
		assertFalse(Security.verifyPurchase(data, "c2lnbmF0dXJlIHRoYXQgaXMgbm90IHZhbGlk"));
		assertFalse(Security.verifyPurchase(data, "%%% not base64 %%%"));
	}
}
