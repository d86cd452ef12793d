/*
 * Settings of the masking: which views are masked, and the logger that failures go to.
 */
package masking;

import logging.Logger;

public final class MaskConfig {
    public final MaskOptions maskOptions;
    public final Logger logger;

    public MaskConfig(MaskOptions maskOptions, Logger logger) {
        this.maskOptions = maskOptions;
        this.logger = logger;
    }
}
