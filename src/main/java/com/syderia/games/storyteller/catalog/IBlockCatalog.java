/*
 * Looks up one story block model by its integer id.
 */
package com.syderia.games.storyteller.catalog;

import com.syderia.games.storyteller.model.block.BlockModel;

public interface IBlockCatalog {

	BlockModel getBlockModel(int id);
}
