/*
 * Checks that loading TOML fills Config's static fields, that a reload replaces them, and which
 * story book entries are kept.
 */
package com.miriria.forgemodtest;

import static org.junit.Assert.assertEquals;

import com.miriria.forgemodtest.Config.StoryBookData;
import java.nio.file.Files;
import java.util.List;
import net.minecraftforge.fml.ModLoader;
import org.junit.Test;

public class CustomBooksTest {
    private void load(String toml) throws Exception {
        // Constructing the mod registers Config.SPEC, which the loader then applies to the
        // temporary file.
        new CustomBooks();
        ModLoader.loadConfigs(Files.writeString(Files.createTempFile(null, ".toml"), toml), Config.class);
    }

    @Test
    public void loadThenReload() throws Exception {
        load("booksPerChest = 2\nbookSpawnChance = 0.5\nstoryBooks = ['A|B|p;q', 'C|D|r']");
        assertEquals(2, Config.booksPerChest);
        assertEquals(0.5, Config.bookSpawnChance, 0);
        assertEquals(List.of(new StoryBookData("A", "B", List.of("p", "q")),
                new StoryBookData("C", "D", List.of("r"))), Config.storyBooks);

        load("booksPerChest = 3\nbookSpawnChance = 1.0\nstoryBooks = []");
        assertEquals(3, Config.booksPerChest);
        assertEquals(1.0, Config.bookSpawnChance, 0);
        assertEquals(List.of(), Config.storyBooks);
    }

    @Test
    public void onlyWellFormedStoryBooksStay() throws Exception {
        // Blank, #-prefixed, two-field, blank-first-field and page-less entries are expected to
        // drop; only the first two | split a line, and empty ;-pieces vanish.
        load("storyBooks = [' ', '#T|A|p', 'T|A', ' |A|p', 'T|A|;', 'T|A|x|y;;z']");
        assertEquals(List.of(new StoryBookData("T", "A", List.of("x|y", "z"))), Config.storyBooks);
    }
}
