package com.cyvivex.bcfp;

import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.List;

// This interface is added to the BlockModel class, gives access to a private field in BlockModel
public interface MixinBlockModelExtend {
    public abstract void SetEnumBlockColors(List<EnumBlockColors> list);
    public abstract List<EnumBlockColors> GetEnumBlockColors();
    public abstract List<EnumBlockColors> GetThisOrParentBlockColors();
}
