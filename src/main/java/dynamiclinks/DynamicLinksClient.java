/*
 * Client for the Dynamic Links API built on GoogleApi; a single static Api descriptor is shared by
 * every instance and passed to the base constructor.
 */
package dynamiclinks;

import android.content.Context;

import builders.ApiClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.k_2;

/**
 * Client for the Dynamic Links API.
 */
public final class DynamicLinksClient extends GoogleApi {
  /**
   * Built once when the class loads, from the API name, an ApiClientBuilder created with 8, and an
   * h_2 instance.
   */
  public static final Api DYNAMIC_LINKS_API =
      new Api(
          "DynamicLinks.API",
          new ApiClientBuilder(8),
          new h_2());

  public DynamicLinksClient(Context context) {
    super(context, DYNAMIC_LINKS_API, com.google.android.gms.common.api.e_2.g, k_2.c);
  }
}
