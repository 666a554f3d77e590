/*
 * Defines the eight fixed tutorial steps, built once in a static initializer, and maps step
 * numbers to them. getStep returns steps 1 to 7 directly and returns the eighth step for any other
 * number, including 0, 8 or anything above 8. TutorialBalloonController fetches steps by its
 * stepIndex, and its step-specific view changes assume this numbering.
 */
package app.tutorial;

import com.welnovel.drtania.R;

public final class TutorialSteps {
    /**
     * A single shared instance; getStep is static and reads only static fields, so INSTANCE mainly
     * serves callers that reach getStep through it.
     */
    public static final TutorialSteps INSTANCE;
    private static final TutorialStep mapIntroStep;
    private static final TutorialStep landFormIntroStep;
    private static final TutorialStep videoStep;
    private static final TutorialStep resetStep;
    private static final TutorialStep drawStartStep;
    private static final TutorialStep drawPointsStep;
    private static final TutorialStep closeShapeStep;
    private static final TutorialStep saveStep;

    static {
        TutorialSteps instance = new TutorialSteps();
        INSTANCE = instance;
        // Only steps 1 and 2 show the next button; from step 3 on the user moves forward through
        // other actions on the screen.
        TutorialStep step = new TutorialStep(
                "Petunjuk (1/8)", "Ini adalah lokasimu. Lokasi lahanmu mungkin berbeda dengan lokasimu saat ini.", "Selanjutnya", true, R.id.map);
        mapIntroStep = step;
        step = new TutorialStep(
                "Petunjuk (2/8)", "Lengkapi data lahanmu, mulai dari nama lahan, luas lahan, dan komoditas yang ditanam ya.", "Mengerti", true, R.id.layout_bottom_sheet_land_management_new_land);
        landFormIntroStep = step;
        step = new TutorialStep(
                "Petunjuk (3/8)", "Tonton panduan untuk menggambar lahan di sini.", "Selanjutnya", false, R.id.btn_video_tutorial);
        videoStep = step;
        step = new TutorialStep(
                "Petunjuk (4/8)", "Kalau salah di tengah-tengah, kamu bisa ulang lagi dengan menekan tombol ini.", "Selanjutnya", false, R.id.btn_reset_land);
        resetStep = step;
        step = new TutorialStep(
                "Petunjuk (5/8)", "Sudah paham? Yuk kita mulai dan tunjuk titik pertama untuk lahanmu di layar.", "Selanjutnya", false, R.id.map);
        drawStartStep = step;
        step = new TutorialStep(
                "Petunjuk (6/8)", "Letakkan titik ke dua dan seterusnya yuk.", "Selanjutnya", false, R.id.map);
        drawPointsStep = step;
        step = new TutorialStep(
                "Petunjuk (7/8)", "Tutup lahanmu dengan menekan titik pertama yang kamu gambar.", "Selanjutnya", false, R.id.map);
        closeShapeStep = step;
        step = new TutorialStep(
                "Petunjuk (8/8)", "Yeay! Kamu sudah menambahkan area lahanmu. Simpan yuk kalau sudah sesuai.", "Selanjutnya", false, R.id.ll_land_area_added);
        saveStep = step;
    }

    private TutorialSteps() {
    }

    public static TutorialStep getStep(int stepNumber) {
        // Falls back to the last step, so getStep(0) and getStep(9) both return saveStep instead
        // of failing.
        return switch (stepNumber){
            case 1 -> mapIntroStep;
            case 2 -> landFormIntroStep;
            case 3 -> videoStep;
            case 4 -> resetStep;
            case 5 -> drawStartStep;
            case 6 -> drawPointsStep;
            case 7 -> closeShapeStep;
            default -> saveStep;
        };
    }
}
