/*
 * Trailer sound for the embedded trailer pages (youtube_player.html, and the Vimeo page that
 * TrailerPlayerActivity builds). createTrailerAudio(controls, muted, report) drives one player
 * through controls.mute(boolean), controls.volume(0..100) and controls.position() (seconds):
 * sound is on only while the page is unmuted and the player plays, fading in over half a second;
 * fadeOut(done) lowers it over half a second and then calls done. Each change is reported as a
 * short text through report (the pages hand it to AndroidBridge.onAudioEvent).
 */
function createTrailerAudio(controls, muted, report) {
    var state = {muted: !!muted, playing: false, disposed: false, volume: 0, timer: null};

    function position() {
        try {
            return Math.round(controls.position() || 0);
        } catch (e) {
            return 0;
        }
    }

    function call(name, value) {
        try {
            controls[name](value);
        } catch (e) {
            report(name + '-failed:' + e.name);
        }
    }

    function stopTimer() {
        if (state.timer) {
            clearInterval(state.timer);
            state.timer = null;
        }
    }

    function ramp(target, done) {
        stopTimer();
        var step = target > state.volume ? 10 : -10;
        state.timer = setInterval(function () {
            state.volume = step > 0 ? Math.min(target, state.volume + step) : Math.max(target, state.volume + step);
            call('volume', state.volume);
            if (state.volume === target) {
                stopTimer();
                if (done) done();
            }
        }, 50);
    }

    function apply() {
        if (state.disposed) return;
        if (state.muted || !state.playing) {
            stopTimer();
            state.volume = 0;
            call('volume', 0);
            call('mute', true);
            report('muted playing=' + state.playing + ' pos=' + position());
        } else {
            call('volume', state.volume);
            call('mute', false);
            ramp(100);
            report('unmuted pos=' + position());
        }
    }

    return {
        setPlaying: function (playing) {
            if (state.playing === !!playing) return;
            state.playing = !!playing;
            apply();
        },
        setMuted: function (value) {
            state.muted = !!value;
            apply();
        },
        fadeOut: function (done) {
            if (state.disposed || state.volume === 0) {
                if (done) done();
                return;
            }
            report('fadeout pos=' + position());
            ramp(0, function () {
                call('mute', true);
                if (done) done();
            });
        },
        dispose: function () {
            stopTimer();
            call('volume', 0);
            call('mute', true);
            state.disposed = true;
            report('disposed');
        }
    };
}
