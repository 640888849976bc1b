/*
 * Looks up one region model by its integer region id.
 */
package com.syderia.games.storyteller.catalog;

import com.syderia.games.storyteller.model.RegionModel;

public interface IRegionCatalog {

	RegionModel getRegionModel(int regionId);
}
