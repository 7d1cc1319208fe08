/*
 * Adds a cdid field to a JSON object when a stored identifier exists for the configured key.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidProvider extends JsonAppender {

  public final IdentifierSet identifiers;

  public CdidProvider(IdentifierSet identifiers) {
    super(true, false);
    this.identifiers = identifiers;
  }

  @Override
  public String getName() {
    return "Cdid";
  }

  @Override
  public boolean addToJson(JSONObject json) throws JSONException {
    // Returns true only when a non-empty value was written; a null or empty value leaves the JSON
    // unchanged.
    String cdid = IdentifierReader.readIdentifier(identifiers.identifierKey);
    if (!TextUtils.isEmpty(cdid)) {
      json.put("cdid", cdid);
      return true;
    }
    return false;
  }

}
