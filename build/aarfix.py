# Rewrites the unpacked AARs' resources (DIR/*/res) into a form that Debian's aapt (API 29) links.
import glob, re, shutil, sys
root, known = sys.argv[1], set(open(sys.argv[2]).read().split())
for d in glob.glob(root + '/*/res/*-v[3-9][0-9]*'):
    shutil.rmtree(d)
def framework_only(m):
    return m.group(0) if m.group(1) in known else ''
for res in glob.glob(root + '/*/res'):
    macros = {}
    for f in glob.glob(res + '/values*/*.xml'):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
    for f in glob.glob(res + '/**/*.xml', recursive=True):
        s = old = open(f).read()
        if '/values' in f:
            s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', s)
            s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', framework_only, s)
            s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>', framework_only, s)
        s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        if s != old:
            open(f, 'w').write(s)
