/*
 * Static helpers that each forward their arguments to one platform or library call. Four build
 * credential API objects: a create-credential response, a credential of a given type, a
 * get-credential response wrapping a credential, and a create entry from a slice. One appends a
 * create entry to a provider response builder, and another sets search bar handwriting offsets. No
 * state is kept, and three methods have empty bodies.
 */
package app.credentials;

import android.app.slice.Slice;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CreateEntry;

import com.google.android.material.search.SearchBar;

public abstract class CredentialHelpers {

  public static CreateCredentialResponse createCreateCredentialResponse(Bundle data) {
    return new CreateCredentialResponse(data);
  }

  public static Credential createCredential(String type, Bundle data) {
    return new Credential(type, data);
  }

  public static GetCredentialResponse createGetCredentialResponse(Credential credential) {
    return new GetCredentialResponse(credential);
  }

  public static CreateEntry createCreateEntry(Slice slice) {
    return new CreateEntry(slice);
  }

  public static void doNothing() {}

  public static void noOp() {}

  public static void skip() {}

  public static void addCreateEntry(
      BeginCreateCredentialResponse.Builder builder, CreateEntry entry) {
    builder.addCreateEntry(entry);
  }

  public static void setHandwritingOffsets(SearchBar bar, float left, float right) {
    // Only the left and right offsets come from the caller; the top and bottom offsets are always
    // set to zero.
    bar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
  }
}
