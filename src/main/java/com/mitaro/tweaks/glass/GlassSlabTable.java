/*
 * Lists each transparent slab as a pair of registry path and source block id, which
 * GlassSlabs.onBlocks reads in order. The path becomes the slab's name under the odysseytweaks
 * namespace and its key in GlassSlabs' lookup map. The source id is looked up in the block
 * registry. When it is absent or resolves to air, the slab copies vanilla glass properties,
 * matches only itself for culling, and takes vanilla glass render layers. Row order sets the
 * registration order of the blocks and their items. A resolved source also joins
 * GlassSlabs.SOURCES, which culling checks.
 */
package com.mitaro.tweaks.glass;

/**
 * The glass slabs to register, each with the full block it is made of.
 */
final class GlassSlabTable {
    /**
     * Holds only static data, so it is never instantiated. addAirbrushRecipes finds rows by path:
     * "metal_glass_slab" and, for each DyeColor, a colour name followed by
     * "_bulletproof_glass_slab". Renaming these paths therefore drops their airbrush recipes
     * without any error. Two rows sharing one source id would get the same glass key, so their
     * slabs would hide faces against each other.
     */
    private GlassSlabTable() {}

    /** {slab path, source block id} */
    static final String[][] SLABS = {
            {"glass_slab",                          "minecraft:glass"},
            {"white_stained_glass_slab",            "minecraft:white_stained_glass"},
            {"orange_stained_glass_slab",           "minecraft:orange_stained_glass"},
            {"magenta_stained_glass_slab",          "minecraft:magenta_stained_glass"},
            {"light_blue_stained_glass_slab",       "minecraft:light_blue_stained_glass"},
            {"yellow_stained_glass_slab",           "minecraft:yellow_stained_glass"},
            {"lime_stained_glass_slab",             "minecraft:lime_stained_glass"},
            {"pink_stained_glass_slab",             "minecraft:pink_stained_glass"},
            {"gray_stained_glass_slab",             "minecraft:gray_stained_glass"},
            {"light_gray_stained_glass_slab",       "minecraft:light_gray_stained_glass"},
            {"cyan_stained_glass_slab",             "minecraft:cyan_stained_glass"},
            {"purple_stained_glass_slab",           "minecraft:purple_stained_glass"},
            {"blue_stained_glass_slab",             "minecraft:blue_stained_glass"},
            {"brown_stained_glass_slab",            "minecraft:brown_stained_glass"},
            {"green_stained_glass_slab",            "minecraft:green_stained_glass"},
            {"red_stained_glass_slab",              "minecraft:red_stained_glass"},
            {"black_stained_glass_slab",            "minecraft:black_stained_glass"},
            {"white_bulletproof_glass_slab",        "futurepack:color_glass_white"},
            {"orange_bulletproof_glass_slab",       "futurepack:color_glass_orange"},
            {"magenta_bulletproof_glass_slab",      "futurepack:color_glass_magenta"},
            {"light_blue_bulletproof_glass_slab",   "futurepack:color_glass_light_blue"},
            {"yellow_bulletproof_glass_slab",       "futurepack:color_glass_yellow"},
            {"lime_bulletproof_glass_slab",         "futurepack:color_glass_lime"},
            {"pink_bulletproof_glass_slab",         "futurepack:color_glass_pink"},
            {"gray_bulletproof_glass_slab",         "futurepack:color_glass_gray"},
            {"light_gray_bulletproof_glass_slab",   "futurepack:color_glass_light_gray"},
            {"cyan_bulletproof_glass_slab",         "futurepack:color_glass_cyan"},
            {"purple_bulletproof_glass_slab",       "futurepack:color_glass_purple"},
            {"blue_bulletproof_glass_slab",         "futurepack:color_glass_blue"},
            {"brown_bulletproof_glass_slab",        "futurepack:color_glass_brown"},
            {"green_bulletproof_glass_slab",        "futurepack:color_glass_green"},
            {"red_bulletproof_glass_slab",          "futurepack:color_glass_red"},
            {"black_bulletproof_glass_slab",        "futurepack:color_glass_black"},
            {"metal_glass_slab",                    "futurepack:metal_glass"},
            {"futurepack_quartz_glass_slab",        "futurepack:quartz_glass"},
            {"crystal_glass_slab",                  "blue_skies:crystal_glass"},
            {"midnight_glass_slab",                 "blue_skies:midnight_glass"},
            {"rainbow_stained_glass_slab",          "manyideas_core:rainbow_stained_glass_block"},
            {"dark_glass_slab",                     "pickletweaks:dark_glass"},
            {"honey_glass_slab",                    "resourcefulbees:honey_glass"},
            {"abyssal_glass_slab",                  "aoa3:abyssal_glass"},
            {"ancient_glass_slab",                  "aoa3:ancient_glass"},
            {"aquatic_glass_slab",                  "aoa3:aquatic_glass"},
            {"archaic_glass_slab",                  "aoa3:archaic_glass"},
            {"baron_glass_slab",                    "aoa3:baron_glass"},
            {"decayed_glass_slab",                  "aoa3:decayed_glass"},
            {"gardencian_glass_slab",               "aoa3:gardencian_glass"},
            {"haven_glass_slab",                    "aoa3:haven_glass"},
            {"iro_glass_slab",                      "aoa3:iro_glass"},
            {"lelyetian_glass_slab",                "aoa3:lelyetian_glass"},
            {"lunar_glass_slab",                    "aoa3:lunar_glass"},
            {"runic_glass_slab",                    "aoa3:runic_glass"},
            {"shyre_glass_slab",                    "aoa3:shyre_glass"},
            {"vox_glass_slab",                      "aoa3:vox_glass"},
            {"zhinx_glass_slab",                    "aoa3:zhinx_glass"},
            {"quartz_glass_slab",                   "appliedenergistics2:quartz_glass"},
            {"vibrant_quartz_glass_slab",           "appliedenergistics2:quartz_vibrant_glass"},
    };
}
