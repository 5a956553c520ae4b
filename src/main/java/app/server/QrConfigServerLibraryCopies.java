// Library code moved out of app/server/QrConfigServer.java (NOTES item 14); kept out of the build.
// R8 merged kotlin-reflect's class header (KotlinClassHeader: kind, metadata version, data arrays, extra
// string and flags; mode 1) into QrConfigServer. The project builds QrConfigServer in modes 0 and 2 only
// (app/settings/CoroutineBlock, app/player2/EmbyReportStarter).
package app.server;

import kl.e_2;
            case 1:
                return (hl.a_2) owner + " version=" + (e_2) itemId;

    /**
     * Mode 1 keeps the label in status and the flags in port.
     */
    public QrConfigServer(hl.a_2 kind, e_2 version, String[] firstValues, String[] secondValues, String[] thirdValues, String label, int flags) {
        mode = 1;
        l_2.f("kind", kind);
        owner = kind;
        this.itemId = version;
        this.playMethod = firstValues;
        this.playSessionId = secondValues;
        this.handle = thirdValues;
        this.status = label;
        port = flags;
    }
