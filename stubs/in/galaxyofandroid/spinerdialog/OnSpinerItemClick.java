// Stand-in for the SpinnerDialog library's pick callback.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
