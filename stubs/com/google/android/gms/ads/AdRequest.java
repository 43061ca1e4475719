/* Stand-in for AdMob's AdRequest (an ad service is not rebuilt here): a request for one ad. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
