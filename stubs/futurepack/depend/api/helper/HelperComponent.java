// Stand-in for the Futurepack mod: GUI helpers.
package futurepack.depend.api.helper;

import java.util.List;

public class HelperComponent {
    public static <T> T getItemTimeBased(int factor, List<T> list) {
        return list.get((int) (System.currentTimeMillis() / factor % list.size()));
    }
}
