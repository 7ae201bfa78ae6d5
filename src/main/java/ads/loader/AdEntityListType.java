/*
 * Gson type token for a list of AdEntity, used to parse cached ad parameters.
 */
package ads.loader;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdEntityListType extends TypeToken<List<? extends AdEntity>> {

    AdEntityListType() {
    }
}
