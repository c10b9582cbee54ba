package com.cyvivex.bcfp;

import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.List;

// This interface is added to all classes that implement BakedModel, gives access to a private field in respective class
public interface MixinBakedModelExtend {
    /**
     * Stores the color entries for this model. reloadDynamicBlockColors reads them back to decide
     * which states get dynamic colors.
     */
    public abstract void SetEnumBlockColor(List<EnumBlockColors> list);
    public abstract List<EnumBlockColors> GetEnumBlockColors();
}
