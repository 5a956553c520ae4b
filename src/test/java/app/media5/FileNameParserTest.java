/*
 * Checks that FileNameParser.parse and parsePath turn release names into the ParsedInfo fields the
 * scraper searches with: title, year, TV flag, season, episode and the resolution and HDR badges.
 * It also checks that extractFileName keeps a plus sign and that JunkDetector.isSeverelyJunk
 * matches whole words only. parse takes a bare file name. parsePath takes a full path and, as the
 * folder case shows, can take the title and season from parent directories. Each test builds its
 * input inline and shares no state with the others.
 */
package app.media5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * File-name parsing: release names with year, season/episode, resolution and noise give the
 * title, year, episode numbers and badges the scraper searches with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileNameParserTest {
    @Test
    public void movieReleaseNameGivesTitleYearAndBadges() {
        // The dots become spaces and the title stops before the year 1999. The token 1080p comes
        // back upper-cased as "1080P", while the codec and audio tokens after it are not asserted.
        ParsedInfo info = FileNameParser.parse("The.Matrix.1999.1080p.BluRay.x264.DTS-HD.MA.5.1.mkv");
        assertEquals("The Matrix", info.title);
        assertEquals(Integer.valueOf(1999), info.year);
        assertFalse(info.isTvShow);
        assertEquals("1080P", info.videoIdentity);
    }

    @Test
    public void episodeMarkersGiveSeasonAndEpisode() {
        // S02E05 gives season 2 and episode 5 and marks the name as TV; with no four-digit year in
        // the name, year stays null.
        ParsedInfo info = FileNameParser.parse("Breaking.Bad.S02E05.720p.WEB-DL.mkv");
        assertEquals("Breaking Bad", info.title);
        assertTrue(info.isTvShow);
        assertEquals(Integer.valueOf(2), info.season);
        assertEquals(Integer.valueOf(5), info.episode);
        assertNull(info.year);
    }

    @Test
    public void chineseMarkersAndSitePrefixesAreStripped() {
        // The 【…】 prefix is dropped, 第一季 gives season 1 and 第12集 gives episode 12, and 2160p is
        // reported as "4K" rather than "2160P".
        ParsedInfo info = FileNameParser.parse("【高清街】甄嬛传.第一季.第12集.2160p.mp4");
        assertEquals("甄嬛传", info.title);
        assertTrue(info.isTvShow);
        assertEquals(Integer.valueOf(1), info.season);
        assertEquals(Integer.valueOf(12), info.episode);
        assertEquals("4K", info.videoIdentity);

        // A square-bracket site prefix is dropped too, and HDR fills hdrIdentity separately from
        // the resolution field.
        ParsedInfo site = FileNameParser.parse("[www.example.com]Dune.Part.Two.2024.2160p.HDR.mkv");
        assertEquals("Dune Part Two", site.title);
        assertEquals(Integer.valueOf(2024), site.year);
        assertEquals("HDR", site.hdrIdentity);
    }

    @Test
    public void bareEpisodeNumberTakesTitleAndSeasonFromFolders() {
        // The file name 03 is only a number, so the title comes from the show folder Friends and
        // season 3 from "Season 03", while the 03 itself becomes episode 3.
        ParsedInfo info = FileNameParser.parsePath("/media/Shows/Friends/Season 03/03.mkv");
        assertEquals("Friends", info.title);
        assertTrue(info.isTvShow);
        assertEquals(Integer.valueOf(3), info.season);
        assertEquals(Integer.valueOf(3), info.episode);
    }

    @Test
    public void titleWithTheWordFinalKeepsItsTitle() {
        // A leading "Final" must not be cut as a release tag, so the title keeps both words.
        ParsedInfo info = FileNameParser.parsePath("/media/Movies/Final.Destination.2000.1080p.mkv");
        assertEquals("Final Destination", info.title);
        assertEquals(Integer.valueOf(2000), info.year);
    }

    @Test
    public void plusSignInAFileNameIsKept() {
        // The last path segment comes back with "+" intact rather than decoded as a space.
        assertEquals("Dune.2021.2160p.HDR10+.mkv", FileNameParser.extractFileName("/media/Movies/Dune.2021.2160p.HDR10+.mkv"));
    }

    @Test
    public void titleHoldingAJunkWordInsideAWordIsNotSevereJunk() {
        // Matching is by whole word: the parsed title of The Greatest Showman is not severe junk,
        // while "Dune Trailer" is.
        assertFalse(JunkDetector.isSeverelyJunk(FileNameParser.parse("The.Greatest.Showman.2017.1080p.mkv").title));
        assertTrue(JunkDetector.isSeverelyJunk("Dune Trailer"));
    }
}
