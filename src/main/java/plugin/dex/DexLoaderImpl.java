/*
 * Bridges a LoaderConfig to the loader: the dex name is read from the config, while the library
 * and asset path maps are returned as null.
 */
package plugin.dex;

import java.util.Map;

final class DexLoaderImpl extends LoaderBridge {

    private LoaderConfig config;

    DexLoaderImpl(LoaderConfig config) {
        this.config = config;
    }

    @Override
    public final Map<String, String> getLibPaths() {
        return null;
    }

    @Override
    public final Map<String, String> getAssetPaths() {
        return null;
    }

    @Override
    public final String getDexName() {
        return config.getDexName();
    }

}
