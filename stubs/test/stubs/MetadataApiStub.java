/*
 * Each request goes to handle, which drops a leading segment that holds a dot (unless that segment
 * is itself an image file name), records the path, and routes /3/ to tmdb, /v3.2/ to fanart, the
 * bare root to omdb and any .png or .jpg path to image. A null answer from any route becomes a 404
 * with a TMDB-style error body, so an unknown id and an unknown endpoint look the same to the
 * client.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the metadata services the scraper, the details and the Discover screen ask (the TMDB v3 API,
 * fanart.tv v3.2 and OMDb) and for the image hosts of their artwork, on loopback, for the tests and the start
 * command. It holds the titles it is given (addMovie, addShow) in memory and answers from them: a search matches
 * its query (and year) against the titles; details (with the parts asked in append_to_response), images,
 * alternative titles, external ids, seasons and episodes are found by id; the lists (trending, top rated, now
 * playing, upcoming, on the air, discover) hold the titles filtered and sorted as the request asks, 20 a page;
 * fanart.tv answers a logo for a movie's TMDB id or a show's TVDB id; OMDb answers ratings by IMDb id or by
 * title. Any image path answers a small PNG of one colour. The app reaches it through the setting
 * tmdb.MetadataApiOverride ("garretec.metadata.api"), which sends https://host/path to /host/path, so the
 * first path segment (a host name) is dropped. Not the real services: keys are not checked except OMDb's
 * presence, there is one language, a person is only a title's cast member (their page and combined credits, from the
 * titles), and reviews and recommendations are not held.
 */
public final class MetadataApiStub implements AutoCloseable {
    private static final Pattern ID = Pattern.compile("\\d+");

    /** One title of the catalogue, a movie or a show; the setters return it for chaining. */
    public static final class Title {
        public final int id;
        public final boolean tv;
        public final String name;
        /** yyyy-MM-dd: the release or first-air date. */
        public final String date;
        String originalName;
        String language = "en";
        String overview = "";
        String imdbId;
        Integer tvdbId;
        double rating = 7.0;
        int votes = 100;
        double popularity = 10;
        int runtime = 100;
        boolean tmdbLogo = true;
        String director;
        final List<Object[]> genres = new ArrayList<>();
        final List<String[]> cast = new ArrayList<>();
        final List<Integer> seasons = new ArrayList<>();
        final Map<String, String> episodeNames = new HashMap<>();

        Title(int id, boolean tv, String name, String date) {
            this.id = id;
            this.tv = tv;
            this.name = name;
            this.date = date;
            this.originalName = name;
        }

        public Title overview(String text) { overview = text; return this; }
        public Title rating(double average, int count) { rating = average; votes = count; return this; }
        public Title popularity(double value) { popularity = value; return this; }
        public Title runtime(int minutes) { runtime = minutes; return this; }
        public Title language(String code, String original) { language = code; originalName = original; return this; }
        public Title genre(int genreId, String genreName) { genres.add(new Object[]{genreId, genreName}); return this; }
        public Title cast(String person, String character) { cast.add(new String[]{person, character}); return this; }
        public Title director(String person) { director = person; return this; }
        public Title ids(String imdb, Integer tvdb) { imdbId = imdb; tvdbId = tvdb; return this; }
        /** No logo among the TMDB images (fanart.tv still has one). */
        public Title noTmdbLogo() { tmdbLogo = false; return this; }
        /** The seasons 1..n of a show, by their episode counts. */
        public Title seasons(int... episodeCounts) { for (int count : episodeCounts) seasons.add(count); return this; }
        public Title episode(int season, int episode, String episodeName) { episodeNames.put(season + ":" + episode, episodeName); return this; }
    }

    private final HttpServer server;
    private final Map<Integer, Title> titles = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The requests the stub was sent, as path?query without the host segment, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public MetadataApiStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public Title addMovie(int id, String name, String date) {
        Title title = new Title(id, false, name, date);
        titles.put(id, title);
        return title;
    }

    public Title addShow(int id, String name, String date) {
        Title title = new Title(id, true, name, date);
        titles.put(id, title);
        return title;
    }

    /** The value of the setting tmdb.MetadataApiOverride reads, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String[] segments = path.split("/", 3);
        // "/api.host.example/3/movie/1" -> "/3/movie/1"
        if (segments.length > 1 && segments[1].contains(".") && !segments[1].matches(".*\\.(png|jpe?g)")) {
            path = segments.length > 2 ? "/" + segments[2] : "/";
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        requests.add(path + (raw == null ? "" : "?" + raw));
        int status = 200;
        byte[] body;
        String type = "application/json";
        if (path.matches(".*\\.(png|jpe?g)")) {
            body = image(path);
            type = "image/png";
        } else {
            JsonElement answer;
            if (path.startsWith("/3/")) {
                answer = tmdb(path.substring(3).split("/"), query);
            } else if (path.startsWith("/v3.2/")) {
                answer = fanart(path.substring(6).split("/"));
            } else if (path.equals("/")) {
                answer = omdb(query);
            } else {
                answer = null;
            }
            if (answer == null) {
                status = 404;
                answer = error(34, "The resource you requested could not be found.");
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- TMDB v3 ----

    private JsonElement tmdb(String[] p, Map<String, String> q) {
        String today = LocalDate.now().toString();
        switch (p[0]) {
            case "search":
                return page(filter(p[1].equals("tv"), t -> matches(t, q.getOrDefault("query", ""))
                        && yearMatches(t, q.get(p[1].equals("tv") ? "first_air_date_year" : "year")), byDesc(t -> t.popularity)), q, false);
            case "trending": {
                // TMDB's trending path also carries a time window (day or week) as its next
                // segment; this stub ignores it, so both windows give the same list sorted by
                // popularity.
                Boolean tv = p[1].equals("all") ? null : p[1].equals("tv");
                List<Title> list = titles().stream().filter(t -> tv == null || t.tv == tv).sorted(byDesc(t -> t.popularity)).collect(Collectors.toList());
                return page(list, q, true);
            }
            case "discover": {
                boolean tv = p[1].equals("tv");
                String dateLte = q.get(tv ? "first_air_date.lte" : "primary_release_date.lte");
                String sort = q.getOrDefault("sort_by", "popularity.desc");
                Comparator<Title> order = sort.startsWith("vote_average") ? byDesc(t -> t.rating)
                        : sort.contains("date") ? Comparator.comparing((Title t) -> t.date).reversed() : byDesc(t -> t.popularity);
                // TMDB reads with_genres as a list of ids joined by commas (all must match) or
                // pipes (any may match); here the whole value must equal one genre id, so "28,12"
                // matches no title.
                return page(filter(tv, t -> (!q.containsKey("with_original_language") || t.language.equals(q.get("with_original_language")))
                        && (dateLte == null || t.date.compareTo(dateLte) <= 0)
                        && (!q.containsKey("vote_count.gte") || t.votes >= Integer.parseInt(q.get("vote_count.gte")))
                        && (!q.containsKey("with_runtime.lte") || t.runtime <= Integer.parseInt(q.get("with_runtime.lte")))
                        && (!q.containsKey("with_genres") || t.genres.stream().anyMatch(g -> q.get("with_genres").equals(String.valueOf(g[0]))))
                        // The stub holds no watch providers, so a provider filter matches nothing.
                        && !q.containsKey("with_watch_providers"), order), q, false);
            }
            case "person": {
                // A person is a cast member of a title, under the id the title's credits give (title id * 100 + place).
                int id = Integer.parseInt(p[1]);
                Title of = titles.get(id / 100);
                if (of == null || id % 100 >= of.cast.size()) return null;
                String name = of.cast.get(id % 100)[0];
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", name);
                if (p.length == 2) return o;
                if (!p[2].equals("combined_credits")) return null;
                // The person's works: every title whose cast names them.
                JsonArray works = new JsonArray();
                for (Title t : titles()) {
                    for (String[] member : t.cast) {
                        if (!member[0].equals(name)) continue;
                        JsonObject work = new JsonObject();
                        work.addProperty("id", t.id);
                        work.addProperty("media_type", t.tv ? "tv" : "movie");
                        work.addProperty(t.tv ? "name" : "title", t.name);
                        work.addProperty(t.tv ? "first_air_date" : "release_date", t.date);
                        work.addProperty("character", member[1]);
                        works.add(work);
                    }
                }
                o.add("cast", works);
                return o;
            }
            case "movie":
            case "tv": {
                boolean tv = p[0].equals("tv");
                if (p.length == 2 && !ID.matcher(p[1]).matches()) {
                    switch (p[1]) {
                        case "top_rated": return page(filter(tv, t -> true, byDesc(t -> t.rating)), q, false);
                        // TMDB limits now_playing and upcoming to a release window around today in
                        // a region; here now_playing holds every movie dated today or earlier and
                        // upcoming every later one, with no window.
                        case "now_playing": return page(filter(false, t -> t.date.compareTo(today) <= 0, Comparator.comparing((Title t) -> t.date).reversed()), q, false);
                        case "upcoming": return page(filter(false, t -> t.date.compareTo(today) > 0, Comparator.comparing((Title t) -> t.date)), q, false);
                        // TMDB's on_the_air lists shows with an episode airing in the coming days;
                        // here it holds every show first aired on or before today, newest first.
                        case "on_the_air": return page(filter(true, t -> t.date.compareTo(today) <= 0, Comparator.comparing((Title t) -> t.date).reversed()), q, false);
                        default: return null;
                    }
                }
                Title t = titles.get(Integer.valueOf(p[1]));
                if (t == null || t.tv != tv) return null;
                if (p.length == 2) return detail(t, q.getOrDefault("append_to_response", ""));
                switch (p[2]) {
                    case "images": return images(t);
                    case "external_ids": return externalIds(t);
                    case "alternative_titles": {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", t.id);
                        JsonArray list = new JsonArray();
                        list.add(alternative("US", t.name));
                        if (!t.originalName.equals(t.name)) list.add(alternative(t.language.toUpperCase(Locale.ROOT), t.originalName));
                        o.add(tv ? "results" : "titles", list);
                        return o;
                    }
                    case "season": {
                        int season = Integer.parseInt(p[3]);
                        if (!tv || season < 1 || season > t.seasons.size()) return null;
                        if (p.length == 4) return season(t, season);
                        int episode = Integer.parseInt(p[5]);
                        return episode >= 1 && episode <= t.seasons.get(season - 1) ? episode(t, season, episode) : null;
                    }
                    default:
                        return null;
                }
            }
            default:
                return null;
        }
    }

    private List<Title> titles() {
        synchronized (titles) {
            return new ArrayList<>(titles.values());
        }
    }

    private List<Title> filter(boolean tv, java.util.function.Predicate<Title> keep, Comparator<Title> order) {
        return titles().stream().filter(t -> t.tv == tv && keep.test(t)).sorted(order).collect(Collectors.toList());
    }

    private static Comparator<Title> byDesc(java.util.function.ToDoubleFunction<Title> key) {
        return Comparator.comparingDouble(key).reversed();
    }

    private static String words(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{Nd}]+", " ").trim();
    }

    /** A title matches when the query holds its name (or original name) as words, or the name holds the query. */
    private static boolean matches(Title t, String query) {
        String q = " " + words(query) + " ";
        if (q.isBlank()) return false;
        for (String name : new String[]{t.name, t.originalName}) {
            String n = words(name);
            if (!n.isEmpty() && (q.contains(" " + n + " ") || (" " + n + " ").contains(q))) return true;
        }
        return false;
    }

    private static boolean yearMatches(Title t, String year) {
        return year == null || year.isEmpty() || t.date.startsWith(year);
    }

    private JsonObject page(List<Title> list, Map<String, String> q, boolean withType) {
        // A page below 1, such as 0, is read as page 1 here, where TMDB answers an invalid-page
        // error; a page past the end gives empty results with the real totals.
        int number = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray results = new JsonArray();
        for (Title t : list.subList(Math.min(list.size(), (number - 1) * 20), Math.min(list.size(), number * 20))) {
            JsonObject item = summary(t);
            if (withType) item.addProperty("media_type", t.tv ? "tv" : "movie");
            results.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", number);
        o.add("results", results);
        o.addProperty("total_pages", Math.max(1, (list.size() + 19) / 20));
        o.addProperty("total_results", list.size());
        return o;
    }

    private static JsonObject summary(Title t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty(t.tv ? "name" : "title", t.name);
        o.addProperty(t.tv ? "original_name" : "original_title", t.originalName);
        o.addProperty("original_language", t.language);
        o.addProperty("overview", t.overview);
        o.addProperty("poster_path", "/poster-" + t.id + ".png");
        o.addProperty("backdrop_path", "/backdrop-" + t.id + ".png");
        o.addProperty(t.tv ? "first_air_date" : "release_date", t.date);
        o.addProperty("vote_average", t.rating);
        o.addProperty("vote_count", t.votes);
        o.addProperty("popularity", t.popularity);
        o.addProperty("adult", false);
        JsonArray genreIds = new JsonArray();
        for (Object[] g : t.genres) genreIds.add((Integer) g[0]);
        o.add("genre_ids", genreIds);
        return o;
    }

    private JsonObject detail(Title t, String append) {
        JsonObject o = summary(t);
        o.remove("genre_ids");
        JsonArray genres = new JsonArray();
        for (Object[] g : t.genres) {
            JsonObject genre = new JsonObject();
            genre.addProperty("id", (Integer) g[0]);
            genre.addProperty("name", (String) g[1]);
            genres.add(genre);
        }
        o.add("genres", genres);
        // The tagline is always empty and the production lists always empty here, while TMDB fills
        // them from its records.
        o.addProperty("tagline", "");
        o.add("production_companies", new JsonArray());
        o.add("production_countries", new JsonArray());
        if (t.tv) {
            JsonArray runtime = new JsonArray();
            runtime.add(t.runtime);
            o.add("episode_run_time", runtime);
            o.addProperty("status", "Returning Series");
            o.addProperty("type", "Scripted");
            o.addProperty("number_of_seasons", t.seasons.size());
            o.addProperty("number_of_episodes", t.seasons.stream().mapToInt(Integer::intValue).sum());
            JsonArray seasons = new JsonArray();
            for (int s = 1; s <= t.seasons.size(); s++) {
                JsonObject season = new JsonObject();
                season.addProperty("season_number", s);
                season.addProperty("name", "Season " + s);
                season.addProperty("episode_count", t.seasons.get(s - 1));
                season.addProperty("air_date", t.date);
                seasons.add(season);
            }
            o.add("seasons", seasons);
        } else {
            o.addProperty("runtime", t.runtime);
            o.addProperty("status", "Released");
            o.addProperty("imdb_id", t.imdbId);
        }
        List<String> parts = List.of(append.split(","));
        if (parts.contains("credits")) {
            JsonArray cast = new JsonArray();
            for (int i = 0; i < t.cast.size(); i++) {
                JsonObject member = new JsonObject();
                member.addProperty("id", t.id * 100 + i);
                member.addProperty("name", t.cast.get(i)[0]);
                member.addProperty("character", t.cast.get(i)[1]);
                member.addProperty("order", i);
                member.addProperty("profile_path", "/person-" + (t.id * 100 + i) + ".png");
                member.addProperty("known_for_department", "Acting");
                cast.add(member);
            }
            JsonArray crew = new JsonArray();
            if (t.director != null) {
                JsonObject member = new JsonObject();
                member.addProperty("id", t.id * 100 + 99);
                member.addProperty("name", t.director);
                member.addProperty("job", "Director");
                member.addProperty("department", "Directing");
                crew.add(member);
            }
            JsonObject credits = new JsonObject();
            credits.add("cast", cast);
            credits.add("crew", crew);
            o.add("credits", credits);
        }
        if (parts.contains("images")) o.add("images", images(t));
        if (parts.contains("external_ids")) o.add("external_ids", externalIds(t));
        if (parts.contains("videos")) {
            JsonObject videos = new JsonObject();
            // Videos, when asked for, are always an empty list here.
            videos.add("results", new JsonArray());
            o.add("videos", videos);
        }
        return o;
    }

    private static JsonObject images(Title t) {
        JsonObject o = new JsonObject();
        o.add("posters", imageList("/poster-" + t.id + ".png", t.language));
        o.add("backdrops", imageList("/backdrop-" + t.id + ".png", null));
        o.add("logos", t.tmdbLogo ? imageList("/logo-" + t.id + ".png", t.language) : new JsonArray());
        return o;
    }

    private static JsonArray imageList(String path, String language) {
        JsonObject image = new JsonObject();
        image.addProperty("file_path", path);
        image.addProperty("iso_639_1", language);
        JsonArray list = new JsonArray();
        list.add(image);
        return list;
    }

    private static JsonObject externalIds(Title t) {
        JsonObject o = new JsonObject();
        o.addProperty("imdb_id", t.imdbId);
        o.addProperty("tvdb_id", t.tvdbId);
        return o;
    }

    private static JsonObject alternative(String country, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("iso_3166_1", country);
        o.addProperty("title", name);
        return o;
    }

    private static JsonObject season(Title t, int season) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id * 100 + season);
        o.addProperty("season_number", season);
        o.addProperty("name", "Season " + season);
        o.addProperty("air_date", t.date);
        JsonArray episodes = new JsonArray();
        for (int e = 1; e <= t.seasons.get(season - 1); e++) episodes.add(episode(t, season, e));
        o.add("episodes", episodes);
        return o;
    }

    private static JsonObject episode(Title t, int season, int episode) {
        JsonObject o = new JsonObject();
        // TMDB gives each episode its own id; here it is built from the show, season and episode,
        // so show 5, season 2, episode 3 has id 50203.
        o.addProperty("id", t.id * 10000 + season * 100 + episode);
        o.addProperty("season_number", season);
        o.addProperty("episode_number", episode);
        o.addProperty("name", t.episodeNames.getOrDefault(season + ":" + episode, "Episode " + episode));
        o.addProperty("overview", "");
        o.addProperty("still_path", "/still-" + t.id + "-" + season + "-" + episode + ".png");
        o.addProperty("air_date", t.date);
        o.addProperty("runtime", t.runtime);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("status_code", code);
        o.addProperty("status_message", message);
        return o;
    }

    // ---- fanart.tv v3.2: movies by TMDB id, shows by TVDB id ----

    private JsonElement fanart(String[] p) {
        if (p.length != 2 || !ID.matcher(p[1]).matches()) return null;
        boolean tv = p[0].equals("tv");
        int id = Integer.parseInt(p[1]);
        Title t = titles().stream().filter(x -> x.tv == tv && (tv ? Integer.valueOf(id).equals(x.tvdbId) : x.id == id)).findFirst().orElse(null);
        if (t == null) return null;
        JsonObject logo = new JsonObject();
        logo.addProperty("id", String.valueOf(t.id));
        logo.addProperty("url", baseUrl() + "fanart/logo-" + t.id + ".png");
        logo.addProperty("lang", t.language);
        logo.addProperty("likes", "1");
        JsonArray logos = new JsonArray();
        logos.add(logo);
        JsonObject o = new JsonObject();
        o.addProperty("name", t.name);
        o.addProperty(tv ? "thetvdb_id" : "tmdb_id", String.valueOf(id));
        o.add(tv ? "hdtvlogo" : "hdmovielogo", logos);
        return o;
    }

    // ---- OMDb: by IMDb id (i) or title and year (t, y); ratings from the title's vote average ----

    private JsonElement omdb(Map<String, String> q) {
        JsonObject o = new JsonObject();
        if (q.getOrDefault("apikey", "").isBlank()) {
            o.addProperty("Response", "False");
            o.addProperty("Error", "No API key provided.");
            return o;
        }
        Title t = titles().stream().filter(x -> q.containsKey("i") ? q.get("i").equals(x.imdbId)
                : words(x.name).equals(words(q.getOrDefault("t", ""))) && yearMatches(x, q.get("y"))).findFirst().orElse(null);
        if (t == null) {
            o.addProperty("Response", "False");
            o.addProperty("Error", "Movie not found!");
            return o;
        }
        // OMDb takes each rating from its own source; here all three come from the title's TMDB
        // vote average, so 7.0 gives imdbRating "7.0", Metascore "70", Rotten Tomatoes "70%" and
        // Metacritic "70/100".
        long score = Math.round(t.rating * 10);
        o.addProperty("Title", t.name);
        o.addProperty("Year", t.date.substring(0, 4));
        o.addProperty("imdbID", t.imdbId);
        o.addProperty("imdbRating", String.format(Locale.ROOT, "%.1f", t.rating));
        o.addProperty("Metascore", String.valueOf(score));
        JsonArray ratings = new JsonArray();
        for (String[] r : new String[][]{{"Internet Movie Database", String.format(Locale.ROOT, "%.1f/10", t.rating)},
                {"Rotten Tomatoes", score + "%"}, {"Metacritic", score + "/100"}}) {
            JsonObject rating = new JsonObject();
            rating.addProperty("Source", r[0]);
            rating.addProperty("Value", r[1]);
            ratings.add(rating);
        }
        o.add("Ratings", ratings);
        o.addProperty("Response", "True");
        return o;
    }

    /** A small PNG of one colour, the colour taken from the path, so different images look different. */
    private static byte[] image(String path) throws IOException {
        Matcher size = Pattern.compile("/w(\\d+)/").matcher(path);
        // The real hosts serve the stored artwork at the width the path asks; here a /wN/ segment
        // gives a width of N/10 pixels capped at 64 (/w500/ gives 50, /w780/ gives 64), and a path
        // without one gives 32. Backdrops, stills and logos are 16:9 (50 wide gives 28 high) and
        // the rest 2:3 (50 wide gives 75 high).
        int width = size.find() ? Math.min(64, Integer.parseInt(size.group(1)) / 10) : 32;
        boolean wide = path.contains("backdrop") || path.contains("still") || path.contains("logo");
        BufferedImage picture = new BufferedImage(width, wide ? width * 9 / 16 : width * 3 / 2, BufferedImage.TYPE_INT_RGB);
        // Masking the hash with 0xBFBFBF and adding 0x404040 keeps every channel at 0x40 or more,
        // so no image comes out black.
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) picture.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
